package veldaren;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** Follows the tab under the mouse of an action tabbed pane. */
public class TabHoverListener extends MouseMotionAdapter {
    final ActionTabbedPane owner;

    TabHoverListener(ActionTabbedPane owner, Object marker) {
        this.owner = owner;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        owner.updateHoveredIndex(e.getX(), e.getY());
        owner.repaint();
    }
}
