package jalrotor.base;

public class AccountLoadCallback {
}
