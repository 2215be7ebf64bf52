/*
 * Mouse listener for a HyperLinkTooltip popup. Entering cancels the owner's hide timer. When mode
 * is 0, leaving starts that timer with delay 100, but only after an earlier enter and only when
 * the exit point lies outside the JWindow.
 */
package jcolumn;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JWindow;

class PopupHoverListener extends MouseAdapter {

    final HyperLinkTooltip owner;
    private boolean hovered;

    PopupHoverListener(HyperLinkTooltip owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void mouseEntered(MouseEvent event) {
        hovered = true;
        HyperLinkTooltip.getHideTimer(owner).cancel();
    }

    @Override
    public void mouseExited(MouseEvent event) {

        boolean isJWindow = event.getSource() instanceof JWindow;

        boolean contains = false;

        // An exit at a point the window still contains leaves the timer stopped, and exits seen
        // before any mouseEntered are ignored.
        if (Column.mode == 0) {
            if (isJWindow) {
                contains = ((JWindow) event.getSource()).contains(event.getPoint());
            }
            isJWindow = this.hovered;
        }

        if (Column.mode == 0) {
            if (!isJWindow)
                return;
            isJWindow = contains;
        }


        if (!isJWindow) {
            HyperLinkTooltip.getHideTimer(owner).setDelay(100);
            HyperLinkTooltip.getHideTimer(owner).start();

        }

    }

}
