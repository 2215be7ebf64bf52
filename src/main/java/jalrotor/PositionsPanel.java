package jalrotor;

public class PositionsPanel {
}
