package jalrotor.position;

/**
 * One account of a multi-account login, known by its id.
 */
public class Account extends jalrotor.Account implements PositionAccount {
    public Account(String id) {
        super(id);
    }

    public String getAccountId() {
        return getId();
    }
}
