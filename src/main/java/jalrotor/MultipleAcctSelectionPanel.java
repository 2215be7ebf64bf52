package jalrotor;

/**
 * Kinds of entry of the account selector combo.
 */
public class MultipleAcctSelectionPanel {
    /** Whether an entry has children, and whether they are shown or not fetched yet. */
    public static enum AccountComboItemChildren {
        NONE, CLOSED, OPENED, CLOSED_NOT_FETCHED
    }

    /** What an entry is: a header line, an account or group, a model (strategy), or the wait line. */
    public static enum AccountComboItemTag {
        HEADER, ACCOUNT, STRATEGY, PLEASE_WAIT
    }
}
