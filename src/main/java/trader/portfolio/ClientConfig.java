package trader.portfolio;

/**
 * The user's display choices for account tables.
 */
public class ClientConfig {
    private boolean expandColumnShown;

    public boolean isExpandColumnShown() {
        return expandColumnShown;
    }

    public void setExpandColumnShown(boolean expandColumnShown) {
        this.expandColumnShown = expandColumnShown;
    }
}
