/*
 * Opens a tip popup beside the tab's mode toggle, unless the tip settings already record the tip
 * as shown. The run stops early while the toggle has no parent, and shows nothing while the toggle
 * is hidden. In both cases the shown flag stays unset, so a later run can still show the tip. Once
 * the popup opens the flag is set, so no later run opens it again.
 */
package scanner;

import java.awt.Font;
import java.awt.Point;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import feature.ui.popup.TipPopup;

import trader.common.SwingUtils;
import trader.common.tag.Tag;
import trader.tab.TabHost;

/**
 * Shows the scanner tip next to the check box of the scanner tab, once.
 */
class TipPopupRunnable implements Runnable
{
    final ScannerTab owner;

    TipPopupRunnable(ScannerTab tab)
    {
        owner = tab;
    }

    public void run()
    {
        if (!TabHost.getInstance().getSettings().getTips()
            .isTipShown())
        {
            if (!ScannerListItem.bypassChecks)
            {
                // A toggle without a parent is not in the component tree yet, so there is nothing
                // to anchor the popup to.
                if (owner.getModeToggle().getParent() == null)
                {
                    return;
                }
            }

            if (owner.getModeToggle().isVisible())
            {
                JLabel tipLabel = new JLabel();
    	        tipLabel.setBackground(SwingUtils.getTipBackground());
                tipLabel.setText(Tag.SCANNER_TIP.getText());

                Font font = tipLabel.getFont();
                // The tip text is 1.4 times the label's default font size, so 12 becomes 16.8.
                font = font.deriveFont(font.getSize() * 1.4f);
                tipLabel.setFont(font);

                Window window = SwingUtilities.getWindowAncestor(owner.getScanPanel());

                Point location = owner.getModeToggle().getLocation();
                // The anchor is the toggle's left edge at half its height, in its parent's
                // coordinates, which is why the parent is passed to the popup.
                location = new Point(location.x, (int) (location.y +
                    (owner.getModeToggle().getSize().getHeight() / 2)));

                // The window ancestor is cast to RootPaneContainer, which holds for JFrame and
                // JDialog windows.
                TipPopup popup = new TipPopup((RootPaneContainer) window,
                    owner.getModeToggle().getParent(), tipLabel, location, false,
                    2);
                popup.open();

                TabHost.getInstance().getSettings()
                    .getTips().setTipShown(true);
            }
        }
    }
}
