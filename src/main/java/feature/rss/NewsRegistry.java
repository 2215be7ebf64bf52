package feature.rss;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jclient.ContractKey;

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

    /** The tags of every registered node (its symbol: a contract id), each once. */
    public synchronized Tag[] getAllKeys() {
        return tagsOf(nodes.values());
    }

    /** The tags of the nodes registered for the contracts the model holds, each once. */
    public synchronized Tag[] getKeysFor(NewsEntryModel model) {
        ContractKey[] keys = model.getKeys();
        List lists = new ArrayList();
        for (int i = 0; i < keys.length; i++) {
            if (nodes.containsKey(keys[i]))
                lists.add(nodes.get(keys[i]));
        }
        return tagsOf(lists);
    }

    private static Tag[] tagsOf(Collection lists) {
        Set tags = new LinkedHashSet();
        for (Iterator it = lists.iterator(); it.hasNext();) {
            for (Iterator nodeIt = ((List) it.next()).iterator(); nodeIt.hasNext();)
                tags.add(new Tag(((NewsNode) nodeIt.next()).getSymbol(), true));
        }
        return (Tag[]) tags.toArray(new Tag[tags.size()]);
    }
}
