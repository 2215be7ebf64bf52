package jalrotor;

public class AccountSummary {
}
