package jalrotor.base;

public class TableSelectionListener {
}
