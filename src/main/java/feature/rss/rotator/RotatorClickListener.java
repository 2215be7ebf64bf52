/*
 * Forwards every mouse click on a rotator label to its panel, along with the event's click count.
 */
package feature.rss.rotator;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RotatorClickListener extends MouseAdapter {
    final NewsRotatorPanel panel;

    RotatorClickListener(NewsRotatorPanel panel) {
        this.panel = panel;
    }

    public void mouseClicked(MouseEvent e) {
        panel.handleClick(e, e.getClickCount());
    }
}
