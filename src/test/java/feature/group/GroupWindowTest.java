/*
 * Creates two GroupWindow subclasses in one AppContext and moves them between window groups. It
 * checks which changes reach a listener, which titles the context's GroupManager lists per group,
 * and that disposing a window or setting GROUP_UNKNOWN removes it.
 */
package feature.group;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import belvalio.WindowGroup;

import jclient.AppContext;

/**
 * Link groups of windows: a window's listeners follow its group, and the session's manager knows
 * which windows are in a group until they close.
 */
class GroupWindowTest {

    /**
     * The title is passed twice to the superclass constructor, with a null last argument.
     */
    static class Window extends GroupWindow {
        Window(AppContext context, String title) {
            super(context, title, title, null);
        }
    }

    @Test
    void groupChangesReachListenersAndTheManager() {
        AppContext context = new AppContext();
        Window chart = new Window(context, "Chart");
        Window book = new Window(context, "Book");
        final List seen = new ArrayList();
        chart.addGroupListener(new GroupListener() {
            public void onGroupChanged(GroupEvent e) {
                seen.add(e.getGroup());
            }
        });

        chart.setGroup(WindowGroup.GROUP_1);
        // Setting the same group again fires no second event, and book's change does not reach
        // chart's listener, so exactly one event is seen.
        chart.setGroup(WindowGroup.GROUP_1);
        book.setGroup(WindowGroup.GROUP_1);
        assertEquals(1, seen.size());
        assertSame(WindowGroup.GROUP_1, seen.get(0));

        GroupManager manager = GroupManager.getInstance();
        assertSame(context.getGroupManager(), manager);
        // Titles are listed in the order the windows joined the group.
        assertArrayEquals(new String[] {"Chart", "Book"}, manager.getWindowTitles(WindowGroup.GROUP_1));

        chart.dispose();
        assertArrayEquals(new String[] {"Book"}, manager.getWindowTitles(WindowGroup.GROUP_1));

        assertTrue(book.canGroup());
        // Once in GROUP_UNKNOWN, the window reports that it cannot be grouped.
        book.setGroup(WindowGroup.GROUP_UNKNOWN);
        assertFalse(book.canGroup());
        book.dispose();
    }
}
