package trader.configuration.data;

public class TradingConfiguration {
    private final ActivitySettings activitySettings = new ActivitySettings();
    private final DisplaySettings displaySettings = new DisplaySettings();

    public ActivitySettings getActivitySettings() {
        return activitySettings;
    }

    public DisplaySettings getDisplaySettings() {
        return displaySettings;
    }

    private static feature.configure.ConfigurationManager manager() {
        return jclient.AppContext.getInstance().getConfigurationManager();
    }

    /** The settings tree key of a node name. */
    public String getString(String name) {
        return manager().resolveKey(name);
    }

    /** Opens the settings window at the section under the node's path; at the node itself when it has no such section. */
    public void showNode(String path, String sectionKey) {
        String key = path + "#" + sectionKey;
        if (manager().findNodeByPath(key) == null)
            key = path;
        manager().openFrame(key, jclient.AppContext.getInstance().getMainFrame());
    }

    /** The open settings window. */
    public java.awt.Component getFrame() {
        return manager().getFrame();
    }

    /** The settings window's panel (its node tree and the open page); null while the settings are headless. */
    public feature.configure.panels.generic.ConfigurationPanel getDialog() {
        return manager().getPanelHolder() == null ? null : manager().getPanelHolder().getGenericPanel();
    }

    /** Opens the settings window over the parent at the key's node, handing the command to its page. */
    public void openConfiguration(String key, javax.swing.JFrame parent, boolean useGlobalLayout, feature.configure.ConfigurationCommand command) {
        manager().openFrameCommand(key, parent, useGlobalLayout, command);
    }

    /** The session's layout choices, which the trading tabs follow. */
    public belvalio.LayoutSettings getLayoutSettings() {
        return jclient.AppContext.getInstance().getSettings().getLayoutSettings();
    }
}
