package jalrotor.portfolio;

public class RowRefreshTask {
}
