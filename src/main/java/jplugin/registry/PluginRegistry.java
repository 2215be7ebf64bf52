package jplugin.registry;

import java.util.Iterator;

import jplugin.descriptor.PluginDescriptor;

import solleza.indicator.ArIndicatorDescriptor;
import solleza.indicator.IndicatorDescriptor;

import jtable.basic.ObjectList;

/** The imported plugins kept in the settings, one descriptor each. */
public class PluginRegistry {
    private ObjectList m_descriptors = new ObjectList();

    /** The registry of the session's settings. */
    public static PluginRegistry getInstance() {
        return jclient.AppContext.getInstance().getSettings().getPluginSettings().getRegistry();
    }

    public ObjectList getDescriptors() {
        return m_descriptors;
    }

    /** Forgets the plugin of the id; an unknown id changes nothing. */
    public void remove(String id) {
        for (Iterator it = m_descriptors.iterator(); it.hasNext();) {
            PluginDescriptor descr = (PluginDescriptor) it.next();
            if (id == null ? descr.getId() == null : id.equals(descr.getId())) {
                it.remove();
            }
        }
    }

    /**
     * The indicators the imported plugins add to a chart's indicator menu: one for each plugin,
     * listed under its id.
     */
    public ArIndicatorDescriptor getIndicatorDescriptors() {
        ArIndicatorDescriptor list = new ArIndicatorDescriptor();
        for (Iterator it = m_descriptors.iterator(); it.hasNext();) {
            String id = ((PluginDescriptor) it.next()).getId();
            list.add(new IndicatorDescriptor(id, id));
        }
        return list;
    }
}
