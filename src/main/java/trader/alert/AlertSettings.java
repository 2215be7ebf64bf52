package trader.alert;

import java.awt.Window;

import javax.swing.SwingUtilities;

import trader.alert.data.AlertData;
import trader.alert.detail.AlertDetailPanel;
import trader.tab.TabPanel;

/** The settings page of an alert's window: its editor, and whether the user is editing the alert (else it is shown). */
public class AlertSettings extends TabPanel {
    private final AlertEditor editor;
    private boolean editing = true;

    public AlertSettings(AlertData data) {
        editor = new AlertEditor(data, this);
    }

    public AlertEditor getEditor() {
        return editor;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    /** The window's condition editor (its table's conditions are the ones New and Apply store); null before the window adds it. */
    public AlertDetailPanel getDetailPanel() {
        for (int i = 0; i < getComponentCount(); i++) {
            if (getComponent(i) instanceof AlertDetailPanel) {
                return (AlertDetailPanel) getComponent(i);
            }
        }
        return null;
    }

    /** Closes the window that shows the settings, the way the window itself closes. */
    static void close(AlertSettings settings) {
        Window window = SwingUtilities.getWindowAncestor(settings);
        if (window instanceof AlertWindow) {
            AlertWindow.close((AlertWindow) window);
        } else if (window != null) {
            window.dispose();
        }
    }

    private Alert alert;
    private boolean toolbarVisible = true;
    private javax.swing.JMenuBar menuBar;
    private final trader.common.hotkey.HotkeyGroup hotkeyGroup = new trader.common.hotkey.HotkeyGroup();

    /** The alert the page shows. */
    public Alert getAlert() {
        return alert;
    }

    void setAlert(Alert alert) {
        if (this.alert == null) {
            this.alert = alert;
        }
    }

    /** The page's menu bar: an Alert menu with the editor's New, Apply, Discard and Close; none before the editor is added. */
    public javax.swing.JMenuBar getMenuBar() {
        AlertDetailPanel detail = getDetailPanel();
        if (menuBar == null && detail != null) {
            javax.swing.JMenu menu = new javax.swing.JMenu(trader.common.tag.TagConstants.ALERT.getText());
            menu.add(detail.getButtons().getCreateAction().createMenuItem());
            menu.add(detail.getButtons().getCommitAction().createMenuItem());
            menu.add(detail.getButtons().getDiscardAction().createMenuItem());
            menu.add(detail.getButtons().getCloseAction().createMenuItem());
            menuBar = new javax.swing.JMenuBar();
            menuBar.add(menu);
        }
        return menuBar;
    }

    /** Shows the alert's state again. */
    public void refresh() {
        AlertDetailPanel detail = getDetailPanel();
        if (detail != null) {
            detail.refreshTabState();
        }
        repaint();
    }

    public void setToolbarVisible(boolean visible) {
        this.toolbarVisible = visible;
    }

    public boolean isToolbarVisible() {
        return toolbarVisible;
    }

    public void applyFont(java.awt.Font font) {
        AlertDetailPanel detail = getDetailPanel();
        if (detail != null) {
            detail.applyFont(font);
        }
    }

    /** The page is about to move to another tab: the editor keeps its column widths and divider places in the settings. */
    public void onTabChanged() {
        AlertDetailPanel detail = getDetailPanel();
        if (detail != null) {
            detail.scrapeAll();
        }
    }

    public trader.common.hotkey.HotkeyGroup getHotkeyGroup() {
        return hotkeyGroup;
    }

    /** What is selected on the page: its alert's editor. */
    static AlertEditor getSelection(AlertSettings settings) {
        return settings.editor;
    }

    /** The window that shows the page; null while it is shown in none. */
    static Window getFrame(AlertSettings settings) {
        return SwingUtilities.getWindowAncestor(settings);
    }
}
