package jalrotor.portfolio;

public class SortBySecTypeListener {
}
