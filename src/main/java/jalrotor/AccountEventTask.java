package jalrotor;

public class AccountEventTask {
}
