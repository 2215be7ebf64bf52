package feature.rss;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The news nodes registered for the contracts whose news is read, by contract key. */
public class NewsRegistry {
    private final NewsNode.Factory nodeFactory = new NewsNode.Factory();
    private final Map nodes = new HashMap();
    private final WindowUtil context;

    /** A registry of the web news context that makes it. */
    public NewsRegistry(WindowUtil context) {
        this.context = context;
    }

    /** How many contracts have nodes registered. */
    public synchronized int getCount() {
        return nodes.size();
    }

    static NewsNode.Factory getNodeFactory(NewsRegistry registry) {
        return registry.nodeFactory;
    }

    static void putNode(NewsRegistry registry, Object key, NewsNode node) {
        synchronized (registry) {
            List list = (List) registry.nodes.get(key);
            if (list == null) {
                list = new ArrayList();
                registry.nodes.put(key, list);
            }
            list.add(node);
        }
    }

    static WindowUtil getContext(NewsRegistry registry) {
        return registry.context;
    }
}
