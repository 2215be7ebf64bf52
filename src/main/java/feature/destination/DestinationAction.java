package feature.destination;

import obtator.trader.common.Command;

/**
 * What is told when the user selects a destination, while it is enabled. Running it as a command
 * detaches it: it is told nothing more. NONE does nothing.
 */
public class DestinationAction implements Command {
    public static final DestinationAction NONE = new DestinationAction();

    private boolean detached;

    public boolean isEnabled() {
        return false;
    }

    public void onSelection(DestinationSelection event) {
    }

    public void execute() {
        detached = true;
    }

    public boolean isDetached() {
        return detached;
    }
}
