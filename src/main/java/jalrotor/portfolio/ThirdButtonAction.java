package jalrotor.portfolio;

public class ThirdButtonAction {
}
