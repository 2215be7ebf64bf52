package jalrotor.models;

/**
 * Kinds of account models editor: for the one account of the session, or with a choice of
 * account.
 */
public class AccountModelsEditor {
    public static enum EditorType {
        SINGLE, MULTIPLE
    }
}
