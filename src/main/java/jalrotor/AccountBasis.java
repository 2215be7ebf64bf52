package jalrotor;

/**
 * The basis on which an account page values its rows; DEFAULT is the one a page without a parent
 * page uses.
 */
public class AccountBasis {
    public static final AccountBasis DEFAULT = new AccountBasis();
}
