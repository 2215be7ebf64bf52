package jcolumn;

import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.ToolTipManager;

/**
 * Closes a hyperlink tooltip: disposes its window, stops watching the mouse and gives the
 * component's ordinary tooltips back, shown at the last position the pointer was seen.
 */
class TooltipHideTask implements Runnable {

    final HyperLinkTooltip tooltip;
    final JComponent comp;

    TooltipHideTask(HyperLinkTooltip tooltip, JComponent comp) {
        this.tooltip = tooltip;
        this.comp = comp;
    }

    @Override
    public void run() {
        HyperLinkTooltip.getWindow(tooltip).dispose();
        Toolkit.getDefaultToolkit().removeAWTEventListener(HyperLinkTooltip.getMouseListener(tooltip));
        ToolTipManager.sharedInstance().setEnabled(true);
        MouseEvent last = HyperLinkTooltip.getLastEvent(tooltip);
        if (last != null && last.getComponent() == comp) {
            ToolTipManager.sharedInstance().mouseMoved(last);
        }
    }
}
