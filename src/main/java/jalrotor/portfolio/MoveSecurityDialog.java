package jalrotor.portfolio;

public class MoveSecurityDialog {
}
