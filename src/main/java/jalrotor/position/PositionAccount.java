package jalrotor.position;

public class PositionAccount {
}
