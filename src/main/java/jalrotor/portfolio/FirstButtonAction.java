package jalrotor.portfolio;

public class FirstButtonAction {
}
