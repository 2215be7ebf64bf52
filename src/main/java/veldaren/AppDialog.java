package veldaren;

import java.awt.Dimension;
import java.awt.Window;

import javax.swing.JDialog;

import feature.configure.DialogOptions;

import jclient.AppContext;

import trader.common.WindowSettings;

/**
 * A dialog of the session: named, over its owner window, kept on top on request. onShow and
 * onHide run when it is shown and hidden; it opens at getDefaultSize when a subclass gives one.
 */
public class AppDialog extends JDialog {
    private final WindowSettings windowSettings = new WindowSettings();

    public AppDialog(AppContext session, String name, Window owner, String title, boolean modal, DialogOptions options) {
        super(owner, title, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        setName(name);
    }

    /** The settings of this dialog's window, such as whether it stays on top. */
    public WindowSettings getWindowSettings() {
        return windowSettings;
    }

    public void setOnTop(boolean onTop) {
        setAlwaysOnTop(onTop);
    }

    /** The size the dialog opens with; null leaves it to the content (pack). */
    public Dimension getDefaultSize() {
        return null;
    }

    public void setVisible(boolean visible) {
        boolean change = visible != isVisible();
        if (visible && change) {
            Dimension size = getDefaultSize();
            if (size != null)
                setSize(size);
            else if (getWidth() == 0 || getHeight() == 0)
                pack();
        }
        super.setVisible(visible);
        if (change) {
            if (visible)
                onShow();
            else
                onHide();
        }
    }

    /** Runs when the dialog has been shown. */
    public void onShow() {
    }

    /** Runs when the dialog has been hidden. */
    public void onHide() {
    }
}
