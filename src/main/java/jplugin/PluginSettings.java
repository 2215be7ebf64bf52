package jplugin;

import jplugin.registry.PluginRegistry;

/** The plugin part of the settings: the registry of imported plugins. */
public class PluginSettings {
    private PluginRegistry m_registry;

    /** Fills what a settings file may lack. */
    public void initialize() {
        if (m_registry == null) {
            m_registry = new PluginRegistry();
        }
    }

    public PluginRegistry getRegistry() {
        return m_registry;
    }
}
