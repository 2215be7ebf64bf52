package jclient.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A menu item listener with a window and a tab target: a choice runs the window target when there
 * is one, else the tab target, and the options follow the targets given.
 */
class DualActionListenerTest {

    private final List<String> ran = new ArrayList<String>();

    private ActionListener record(final String name) {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ran.add(name);
            }
        };
    }

    private final ActionEvent click = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "item");

    @Test
    void runsWindowTargetFirstAndFallsBackToTab() {
        ActionListener window = record("window");
        ActionListener tab = record("tab");

        new DualActionListener(true, true, window, tab).actionPerformed(click);
        new DualActionListener(false, true, null, tab).actionPerformed(click);

        // Neither target: the choice does nothing.
        new DualActionListener(false, false, null, null).actionPerformed(click);

        assertEquals(List.of("window", "tab"), ran);
    }
}
