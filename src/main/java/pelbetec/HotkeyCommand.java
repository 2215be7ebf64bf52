package pelbetec;

import java.util.EventObject;

public interface HotkeyCommand {

    /**
     * Unmet preconditions are reported through the checked InsufficientDataException.
     */
    void execute(EventObject event) throws InsufficientDataException;

    String getName();
}
