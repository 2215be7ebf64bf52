package portfolio;

/**
 * The confirmation asked before a position is closed; Messages registers its message under the id
 * that messageId gives.
 */
public class PositionCloseConfirm {
    /**
     * The message id of the confirmation: the number Messages numbers it with.
     */
    public static int messageId(int id) {
        return id;
    }
}
