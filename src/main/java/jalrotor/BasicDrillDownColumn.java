package jalrotor;

public class BasicDrillDownColumn {
    public BasicDrillDownColumn() {
    }
    public BasicDrillDownColumn(int id) {
    }
}
