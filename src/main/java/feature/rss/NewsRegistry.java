package feature.rss;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import belvalio.LinkPattern;

import jclient.Contract2;
import jclient.ContractData;
import jclient.ContractKey;

import jutils.SetCallback;
import jutils.StringSet;

/** The news nodes registered for the contracts whose news is read, by contract key. */
public class NewsRegistry {
    private final NewsNode.Factory nodeFactory = new NewsNode.Factory();
    private final Map nodes = new HashMap();
    private final WindowUtil context;

    /** The contracts registered, by contract key. */
    private final Map contracts = new HashMap();

    /** A registry of the web news context that makes it; the news stored for a contract becomes its latest. */
    public NewsRegistry(WindowUtil context) {
        this.context = context;
        context.getStorage().addHandler(new ResultHandler() {
            public void onResult(Tag key, NewsResponse items) {
                updateLatest(key.getName(), items.getItem());
            }
        });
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

    /**
     * Registers the contract once: the tags of its tag set (its id and its related ids) become its
     * news nodes in the tree, and its symbol is read with the link patterns from then on.
     */
    public void register(final Contract2 contract, ContractNewsBinding.Tree tree) {
        synchronized (this) {
            if (contracts.containsKey(contract.getKey()))
                return;
            contracts.put(contract.getKey(), contract);
        }
        final ContractNewsBinding binding = new ContractNewsBinding(this, tree, contract);
        context.getSupplier().getTagCache().deliverTags(contract, new SetCallback() {
            public void accept(StringSet set) {
                new StringSetListener(binding).setChanged(set);
            }
        });
    }

    /** The links of the patterns for the symbols of every registered contract. */
    public LinkSet getLinks(LinkPattern[] patterns) {
        List list;
        synchronized (this) {
            list = new ArrayList(contracts.values());
        }
        return linksFor(patterns, list);
    }

    /** The links of the patterns for the symbols of the contracts the model holds. */
    public LinkSet getLinksFor(LinkPattern[] patterns, NewsEntryModel model) {
        return linksFor(patterns, model.getItems());
    }

    private static LinkSet linksFor(LinkPattern[] patterns, Collection list) {
        LinkSet links = new LinkSet();
        for (Iterator it = list.iterator(); it.hasNext();) {
            String symbol = ((Contract2) it.next()).getSymbol();
            if (symbol == null || symbol.length() == 0)
                continue;
            for (int i = 0; i < patterns.length; i++) {
                if (patterns[i].matches(symbol))
                    links.add(patterns[i].linkFor(symbol), symbol);
            }
        }
        return links;
    }

    /** The tags of the registered nodes, found by name. */
    public Tags getTags() {
        return new Tags(this);
    }

    synchronized boolean hasNode(String symbol) {
        for (Iterator it = nodes.values().iterator(); it.hasNext();) {
            for (Iterator nodeIt = ((List) it.next()).iterator(); nodeIt.hasNext();) {
                if (symbol.equals(((NewsNode) nodeIt.next()).getSymbol()))
                    return true;
            }
        }
        return false;
    }

    /** Whether news filed under the key is the contract's: its symbol, its id or its database id. */
    static boolean isKeyOf(Contract2 contract, String key) {
        return key.equals(contract.getSymbol()) || key.equals(String.valueOf(contract.getConid()))
                || (contract.getDbId() != 0 && key.equals(String.valueOf(contract.getDbId())));
    }

    /** The item becomes the latest news of each registered contract of the key, unless it has a newer one. */
    private void updateLatest(String key, NewsItem item) {
        List list;
        synchronized (this) {
            list = new ArrayList(contracts.values());
        }
        for (Iterator it = list.iterator(); it.hasNext();) {
            Contract2 contract = (Contract2) it.next();
            ContractData data = contract.getContractData();
            if (item == null || data == null || !isKeyOf(contract, key))
                continue;
            if (data.getNewsItem() == null || data.getNewsItem().getTime() < item.getTime())
                data.setNewsItem(item);
        }
    }
}
