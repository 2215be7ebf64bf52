package jalrotor.portfolio;

public class SecondButtonAction {
}
