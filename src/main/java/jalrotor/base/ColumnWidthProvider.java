package jalrotor.base;

public interface ColumnWidthProvider {
}
