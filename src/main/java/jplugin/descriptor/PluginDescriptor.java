package jplugin.descriptor;

/** A plugin the user imported, as the settings keep it: its id and whether it is loaded at startup. */
public class PluginDescriptor {
    private String m_id;
    private boolean m_autoLoad;

    public PluginDescriptor() {
    }

    public PluginDescriptor(String id, boolean autoLoad) {
        m_id = id;
        m_autoLoad = autoLoad;
    }

    public String getId() {
        return m_id;
    }

    public boolean isAutoLoad() {
        return m_autoLoad;
    }
}
