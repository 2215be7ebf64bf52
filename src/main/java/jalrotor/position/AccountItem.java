package jalrotor.position;

/**
 * An account entry of the account lists; its name is the account's id.
 */
public interface AccountItem extends PositionAccount {
    String getName();

    default String getAccountId() {
        return getName();
    }
}
