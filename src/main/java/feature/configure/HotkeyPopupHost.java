/*
 * A lightweight component that toggles a hotkey popup for a given HotkeyMgr and component. show
 * records the owner component, manager and columns, refreshes the popup's text and makes it
 * visible. Calling it again with the same manager while the popup is visible hides the popup and
 * opens that manager's help instead. setVisible drives the panel's animated show and hide, and the
 * static accessors let the panel and its helpers read the host's state.
 */
package feature.configure;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jcolumn.Columns;

import pelbetec.Hotkey;
import pelbetec.HotkeyMgr;

import veldaren.CellLocator;

public class HotkeyPopupHost extends JComponent {

    private Component owner;
    private HotkeyMgr hotkeyMgr;
    private long lastToggleTime;
    private Columns columns;
    private final HotkeyPopupPanel popup = new HotkeyPopupPanel(this);
    /**
     * Preferred widths of the popup table's first three columns, applied by HotkeyPopupPanel.
     */
    private static int[] COLUMN_WIDTHS = new int[] { 150, 60, 125 };

    public void show(Component com, HotkeyMgr mgr, Columns columns) {

        // The frame is taken from the owner of the previous call
        JFrame parentFrame = (JFrame) ((
                owner instanceof JFrame) ? owner: SwingUtilities.getAncestorOfClass(JFrame.class, owner));
        // A second show with the same manager while visible closes the popup and opens help: the
        // manager's own topic with the "#Hotkeys" anchor when findTopic finds one, else the
        // general "Hotkeys" topic.
        if (this.hotkeyMgr == mgr && this.isVisible()) {
            setVisible(false);
            String hotkey = hotkeyMgr.getClient().getHelp()
                    .findTopic(hotkeyMgr.getHelpId());
            if (hotkey == null) {
                hotkey = hotkeyMgr.getClient().getHelp()
                        .getTopic("Hotkeys");
                hotkeyMgr.getClient().getHelp().showTopic(
                        hotkey, parentFrame);
            } else {
                hotkeyMgr.getClient().getHelp().showTopic(
                        hotkey + "#Hotkeys", parentFrame);
            }
            return;
        }
        // State is stored before refreshText, because the panel reads the manager back through
        // getHotkeyMgr.
        owner = com;
        hotkeyMgr = mgr;
        this.columns = columns;

        popup.refreshText();
        setVisible(true);
    }

    @Override
    public boolean isVisible() {
        return super.isVisible();
    }

    @Override
    public void setVisible(boolean status) {
        long now = System.currentTimeMillis();
        // Toggles less than 50 ms after the previous one are ignored: a hide at t=1000 followed by
        // a show at t=1030 does nothing.
        if (now - lastToggleTime < 50) {
            return;
        }
        lastToggleTime = System.currentTimeMillis();
        super.setVisible(status);
        // Showing starts the panel's fade-in; a call with false starts the fade-out.
        if (status && popup != null) {
            popup.showPopup();
            return;
        }
        popup.hideAnimated();
    }

    public void hidePopup() {
        setVisible(false);
    }

    /**
     * Gives the popup table row of the given hotkey, or null when the popup's hotkey list doesn't
     * contain it.
     */
    public CellLocator findCell(Hotkey cfg) {
        CellLocator cell = null;
        int i = HotkeyPopupPanel.getHotkeys(popup)
                .indexOf(cfg);
        if (i >= 0) {
            cell = CellLocator.forRow(HotkeyPopupPanel.getTable(popup), i);
        }
        return cell;
    }

    // Accessors used by the popup's helper classes
    static HotkeyMgr getHotkeyMgr(HotkeyPopupHost host) {
        return host.hotkeyMgr;
    }

    static Component getOwnerComponent(HotkeyPopupHost host) {
        return host.owner;
    }

    static HotkeyPopupPanel getPopup(HotkeyPopupHost host) {
        return host.popup;
    }

    static int[] getColumnWidths() {
        return COLUMN_WIDTHS;
    }

    static Columns getColumns(HotkeyPopupHost host) {
        return host.columns;
    }

}
