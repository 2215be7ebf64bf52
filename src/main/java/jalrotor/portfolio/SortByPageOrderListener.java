package jalrotor.portfolio;

public class SortByPageOrderListener {
}
