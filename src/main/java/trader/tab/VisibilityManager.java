package trader.tab;

/**
 * Which rows the windows show; conditional means rows show only where their conditions hold.
 */
public class VisibilityManager {
    private boolean conditional;

    public boolean isConditional() {
        return conditional;
    }

    public void setConditional(boolean conditional) {
        this.conditional = conditional;
    }
}
