package pelbetec;

import java.util.EventObject;

import javax.swing.Action;

public interface HotkeyCommand {

    /**
     * Unmet preconditions are reported through the checked InsufficientDataException.
     */
    void execute(EventObject event) throws InsufficientDataException;

    String getName();

    /**
     * Checked state of a toggle command; a Swing action keeps it as its SELECTED_KEY value.
     */
    default boolean isSelected() {
        return this instanceof Action && Boolean.TRUE.equals(((Action) this).getValue(Action.SELECTED_KEY));
    }

    default void setSelected(boolean selected) {
        if (this instanceof Action)
            ((Action) this).putValue(Action.SELECTED_KEY, Boolean.valueOf(selected));
    }
}
