package jalrotor.position;

/**
 * The account positions are booked in, as an account-only portfolio is built for it.
 */
public interface PositionAccount {
    /** The account's id, the raw account name. */
    String getAccountId();
}
