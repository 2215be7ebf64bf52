package jalrotor.portfolio;

public class ColumnRefresh {
}
