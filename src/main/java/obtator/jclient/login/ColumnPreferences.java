package obtator.jclient.login;

/**
 * The user's first-run column setup: whether the extra ticker and order columns were already added
 * to the default layouts (done), whether that setup was applied in this session, and whether it is
 * forced on every layout build.
 */
public class ColumnPreferences {
    private boolean columnSetupDone;
    private boolean columnSetupApplied;
    /** No login message asks for the setup to be forced, so it is not. */
    private boolean columnSetupForced;

    public boolean isColumnSetupDone() {
        return columnSetupDone;
    }

    public void setColumnSetupDone(boolean done) {
        this.columnSetupDone = done;
    }

    public void setColumnSetupApplied(boolean applied) {
        this.columnSetupApplied = applied;
    }

    public boolean isColumnSetupForced() {
        return columnSetupForced;
    }
}
