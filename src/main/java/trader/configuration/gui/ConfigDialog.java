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

    /** Opens the settings window over the frame and gives it. */
    public javax.swing.JDialog openDialog(javax.swing.JFrame parent) {
        manager().openFrame(ji18n.Language.getString("Configuration"), parent);
        return manager().getFrame();
    }
}
