package feature.destination;

import obtator.trader.common.Command;

/**
 * What is told when the user clicks a destination's choice. Running it as a command detaches it:
 * it is told nothing more. NONE does nothing.
 */
public class DestinationClickAction implements Command {
    public static final DestinationClickAction NONE = new DestinationClickAction();

    private boolean detached;

    void changed(DestinationChange change) {
        onChanged(change);
    }

    protected void onChanged(DestinationChange change) {
    }

    public void execute() {
        detached = true;
    }

    public boolean isDetached() {
        return detached;
    }
}
