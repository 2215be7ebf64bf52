package trader.configuration.gui;

import feature.configure.ConfigurationManager;

import jclient.AppContext;
import jclient.SessionWorkspace;

/**
 * The session's settings dialog: the configuration window of its configuration manager.
 */
public class ConfigDialog {
    private static ConfigurationManager manager() {
        return AppContext.getInstance().getConfigurationManager();
    }

    /** Rebuilds the settings tree from the current settings before the dialog is shown. */
    public void prepare() {
        manager().clearConfigs();
    }

    /** Opens the settings window at the page of the key, over the workspace's main window. */
    public void show(String pageKey, SessionWorkspace workspace) {
        manager().openFrame(manager().resolveKey(pageKey), workspace.getHeader());
    }

    /** The notice this dialog shows inside a window (made by create); null for the settings dialog. */
    private MessageBox notice;

    /** A notice shown inside a window, such as a confirmation's banner: the text on the colour, as a message box shows it. The style is not read. */
    public static ConfigDialog create(String text, java.awt.Color color, Object style, feature.messages.MessageSettings settings) {
        ConfigDialog dialog = new ConfigDialog();
        dialog.notice = MessageBox.create(text, color, null, settings);
        return dialog;
    }

    /** The icon shows at the notice's start. */
    public void setIcon(javax.swing.Icon icon) {
        notice.add(new javax.swing.JLabel(icon), java.awt.BorderLayout.WEST);
    }

    public javax.swing.JComponent getComponent() {
        return notice;
    }

    /** Opens the settings window over the frame and gives it. */
    public javax.swing.JDialog openDialog(javax.swing.JFrame parent) {
        manager().openFrame(ji18n.Language.getString("Configuration"), parent);
        return manager().getFrame();
    }
}
