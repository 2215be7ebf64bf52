package veldaren;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * A press on the "+" placeholder tab, or a right press on the tabs, shows the pane's click actions.
 */
public class TabClickListener extends MouseAdapter {
    final ActionTabbedPane owner;

    TabClickListener(ActionTabbedPane owner, Object marker) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        owner.updateHoveredIndex(e.getX(), e.getY());
        if (owner.isAtPlaceholder() || SwingUtilities.isRightMouseButton(e)) {
            ActionTabbedPane.showClickPopupFor(owner, e);
        }
    }
}
