package jalrotor.position;

public class Account extends PositionAccount {
}
