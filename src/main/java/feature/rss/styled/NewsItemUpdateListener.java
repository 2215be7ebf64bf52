/*
 * Any item update queues, on the event thread, a repaint of every showing window rather than of
 * the column alone. Two listeners on the same column instance are equal, so a set or list keyed by
 * equals treats them as one.
 */
package feature.rss.styled;

import java.awt.Window;

import javax.swing.SwingUtilities;

import feature.rss.NewsItem;

/** Redraws the news shown by a styled column when one of its items changes. */
public class NewsItemUpdateListener {
    final StyledNewsColumn column;

    public NewsItemUpdateListener(StyledNewsColumn column) {
        this.column = column;
    }

    public void itemUpdated(NewsItem item) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // Window.getWindows lists every window of the application, owned or not; hidden
                // ones are skipped.
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length; i++) {
                    if (windows[i].isShowing())
                        windows[i].repaint();
                }
            }
        });
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NewsItemUpdateListener && ((NewsItemUpdateListener) o).column == column;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(column);
    }
}
