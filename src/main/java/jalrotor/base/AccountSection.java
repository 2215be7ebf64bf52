package jalrotor.base;

public class AccountSection {
}
