package jclient;

/**
 * What the option statistics of a contract allow: whether the server sent the volatility change
 * (flagged) and whether the option model may supply the implied volatility instead (enabled).
 */
public class OptionStats {
    private boolean flagged;
    private boolean enabledFlag;

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public boolean isEnabledFlag() {
        return enabledFlag;
    }
}
