package feature.rss;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import feature.rss.reuters.ReutersSupplier;

import jclient.AppContext;
import jclient.Contract2;

/**
 * The web news of the application: the news read so far, the contracts it is read for, the fetcher
 * that reads it and the news models subscribed to it.
 */
public class WindowUtil {
    private final NewsStorage storage = new NewsStorage();
    private final NewsRegistry registry = new NewsRegistry(this);
    private final ReutersSupplier supplier = new ReutersSupplier(this);
    private final ContractNewsBinding.Tree tree = new ContractNewsBinding.Tree();
    private final ModelList models = new ModelList();
    private NewsFetcher fetcher;

    /** News stored for a contract reaches the subscribed models that hold it. */
    public WindowUtil() {
        storage.addHandler(new ResultHandler() {
            public void onResult(Tag key, NewsResponse items) {
                List copy;
                synchronized (models) {
                    copy = new ArrayList(models);
                }
                for (Iterator it = copy.iterator(); it.hasNext();) {
                    NewsEntryModel model = (NewsEntryModel) it.next();
                    if (holds(model, key.getName()))
                        applyAll(model, items.getItems());
                }
            }
        });
    }

    public NewsStorage getStorage() {
        return storage;
    }

    public NewsRegistry getRegistry() {
        return registry;
    }

    /** Where the news found for a tag is published: the news read so far. */
    public NewsStorage getNewsDispatcher() {
        return storage;
    }

    /** The news service supplier, whose requests the fetcher schedules with each refresh. */
    public ReutersSupplier getSupplier() {
        return supplier;
    }

    /** The fetcher, made on first use with the news settings of the session. */
    public synchronized NewsFetcher getFetcher() {
        if (fetcher == null) {
            fetcher = new NewsFetcher(this);
            fetcher.applySettings(AppContext.getInstance().getSettings().getNewsSettings(), true);
        }
        return fetcher;
    }

    /** Reads the contract's news from now on (the fetcher is made if it is not yet). */
    public void register(Contract2 contract) {
        getFetcher();
        registry.register(contract, tree);
    }

    /**
     * The news model of the contract: the news already read for it at once, then each item as it
     * comes, told to the listener as articles; the contract's links are read now. The model's
     * clearAll ends the subscription.
     */
    public NewsEntryModel subscribe(Contract2 contract, final RssListener listener) {
        NewsEntryModel model;
        synchronized (models) {
            model = new NewsEntryModel(models);
        }
        model.addItem(contract);
        model.addListener(new NewsModelListener() {
            public void modelChanged(ItemModelBase source) {
                listener.onArticles(new ArticleBatch(source.getEntries().toList()));
            }

            public void itemChanged(ManagerContext context) {
                listener.onArticle(new NewsArticle(context.getItem()));
            }

            public void refresh() {
                listener.onReset();
            }
        });
        register(contract);
        applyAll(model, storage.getItems(contract.getSymbol()));
        applyAll(model, storage.getItems(String.valueOf(contract.getConid())));
        getFetcher().refreshFor(model);
        return model;
    }

    private static boolean holds(NewsEntryModel model, String key) {
        for (Iterator it = model.getItems().iterator(); it.hasNext();) {
            if (NewsRegistry.isKeyOf((Contract2) it.next(), key))
                return true;
        }
        return false;
    }

    private static void applyAll(NewsEntryModel model, List items) {
        for (Iterator it = items.iterator(); it.hasNext();) {
            model.apply(new ManagerContext((NewsEntry) it.next()));
        }
    }
}
