/*
 * Offers one shared sort action for a main window. When triggered, it copies the window's pages
 * and sorts the copy by title, ignoring case; a missing title counts as empty. It then moves each
 * page to its sorted index in turn.
 */
package jclient;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

import trader.tab.TabItem;

/** The actions on a window's pages. */
public class PageActions {
    private final MainFrame frame;
    private final Action sortAction = new SortAction();

    PageActions(MainFrame frame) {
        this.frame = frame;
    }

    /** Puts the window's pages in the order of their titles. */
    public Action getSortAction() {
        return sortAction;
    }

    private class SortAction extends AbstractAction {
        public void actionPerformed(ActionEvent e) {
            // The sort runs on a copy, so the window's own list is left untouched.
            List pages = new ArrayList(frame.getPages());
            Collections.sort(pages, new Comparator() {
                public int compare(Object a, Object b) {
                    String ta = ((TabItem) a).getTitle();
                    String tb = ((TabItem) b).getTitle();
                    return (ta == null ? "" : ta).compareToIgnoreCase(tb == null ? "" : tb);
                }
            });
            // Pages are placed front to back. For titles "b, a", "a" goes to index 0 first, then
            // "b" to index 1.
            for (int i = 0; i < pages.size(); i++)
                frame.movePage((TabItem) pages.get(i), i);
        }
    }
}
