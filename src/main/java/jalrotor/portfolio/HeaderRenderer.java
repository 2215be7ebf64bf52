package jalrotor.portfolio;

public class HeaderRenderer {
}
