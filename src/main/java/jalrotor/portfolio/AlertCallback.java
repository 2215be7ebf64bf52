package jalrotor.portfolio;

public class AlertCallback {
}
