package jalrotor;

public class AccountKeys {
}
