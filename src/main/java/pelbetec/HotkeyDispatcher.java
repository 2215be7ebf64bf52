package pelbetec;

import java.awt.event.ActionEvent;

import jutils.StringUtils;

/**
 * Runs hotkey commands from menus and buttons; a command that lacks the data it needs is logged.
 */
public class HotkeyDispatcher {

    public static void invoke(HotkeyCommand command, ActionEvent event) {
        try {
            command.execute(event);
        } catch (InsufficientDataException e) {
            StringUtils.logError(e.toString());
        }
    }
}
