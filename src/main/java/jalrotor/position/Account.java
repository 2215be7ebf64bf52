package jalrotor.position;

/**
 * One account of a multi-account login, known by its id.
 */
public class Account implements PositionAccount {
    private final String id;

    public Account(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getAccountId() {
        return id;
    }
}
