package trader.common;

import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JRootPane;
import javax.swing.RootPaneContainer;
import javax.swing.plaf.RootPaneUI;

import veldaren.plaf.JtsRootPaneUI;

/**
 * Redraws the title bar of the list's window when one of its title-bar buttons changes (icon,
 * enabled state, tooltip), since the title bar paints the buttons.
 */
public class ButtonChangeListener implements PropertyChangeListener {
    final ButtonList list;

    public ButtonChangeListener(ButtonList list) {
        this.list = list;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        Window window = list.getWindow();
        if (!(window instanceof RootPaneContainer)) {
            return;
        }
        JRootPane rootPane = ((RootPaneContainer) window).getRootPane();
        RootPaneUI ui = rootPane.getUI();
        if (ui instanceof JtsRootPaneUI) {
            ((JtsRootPaneUI) ui).updateTitlePanel();
        }
        rootPane.repaint();
    }
}
