package feature.configure.plugins.generic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import feature.configure.ConfigNodeAction;

import jutils.StringUtils;

/**
 * The configuration nodes that imported plugins add to the tree. reloadAll brings their pages
 * up to date with the settings after the configuration was refreshed.
 */
public class GenericPluginRegistry {
    private static final List nodes = new ArrayList();

    public static synchronized void register(GenericConfigNode node) {
        if (!nodes.contains(node))
            nodes.add(node);
    }

    public static synchronized void unregister(GenericConfigNode node) {
        nodes.remove(node);
    }

    /**
     * Reloads each registered node with its children; a node that fails is logged and the others
     * still reload.
     */
    public static synchronized void reloadAll() {
        for (Iterator it = nodes.iterator(); it.hasNext();) {
            try {
                ((GenericConfigNode) it.next()).reload(true);
            }
            catch (ConfigNodeAction e) {
                StringUtils.logException(e);
            }
        }
    }
}
