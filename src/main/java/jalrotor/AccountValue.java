package jalrotor;

public class AccountValue {
}
