package talrenex;

public class ColumnObserver {
}
