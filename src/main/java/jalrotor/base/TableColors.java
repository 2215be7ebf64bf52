package jalrotor.base;

public class TableColors {
}
