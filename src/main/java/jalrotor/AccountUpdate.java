package jalrotor;

public class AccountUpdate {
}
