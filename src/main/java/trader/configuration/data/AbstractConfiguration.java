package trader.configuration.data;

import feature.configure.ConfigurationManager;

import jclient.AppContext;

/**
 * The configuration of the running session: the settings tree its configuration manager keeps.
 */
public class AbstractConfiguration {
    private static final AbstractConfiguration CURRENT = new AbstractConfiguration();

    public static AbstractConfiguration current() {
        return CURRENT;
    }

    /** The session's configuration manager, which opens the settings pages. */
    public ConfigurationManager getConfigManager() {
        return AppContext.getInstance().getConfigurationManager();
    }

    /** A menu item that shows the tag's text and runs the action. */
    public static javax.swing.JMenuItem createMenuItem(trader.common.tag.Tag tag, trader.action.AppAction action) {
        javax.swing.JMenuItem item = new javax.swing.JMenuItem(tag.getText());
        item.addActionListener(action);
        return item;
    }
}
