package feature.rss.rotator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.swing.SwingUtilities;

import feature.rss.NewsItem;

import jclient.MarketData;
import jclient.QuoteListener;

/**
 * Gathers the news of the sessions it watches into the headlines its source hands the rotator
 * panels. A news change on a session's market data reloads them on the rotator's own thread; the
 * source takes the new headlines on the event thread.
 */
public class NewsRotator {
    private boolean showSymbol;

    private final NewsSource source = new NewsSource();
    private final List itemLists = new ArrayList();
    private List entries = new ArrayList();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "NewsRotator");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Runnable updateTask = new RotatorUpdateTask(this);
    private final Runnable refreshTask = new RotatorRefreshTask(this);
    private final QuoteListener recordListener = new RotatorRecordListener(this);

    /** Whether each headline is led by its instrument's symbol. */
    public boolean isShowSymbol() {
        return showSymbol;
    }

    private void reload() {
        List lists;
        synchronized (this) {
            lists = new ArrayList(itemLists);
        }
        List result = new ArrayList();
        for (Object o : lists) {
            RotatorItemList list = (RotatorItemList) o;
            list.reload();
            NewsItem[] items = list.getItems();
            for (int i = 0; i < items.length; i++) {
                result.add(new RotatorEntry(items[i], list.getSession(), this));
            }
        }
        synchronized (this) {
            entries = result;
        }
        SwingUtilities.invokeLater(refreshTask);
    }

    static void update(NewsRotator rotator) {
        rotator.reload();
    }

    static void refresh(NewsRotator rotator) {
        List current;
        synchronized (rotator) {
            current = rotator.entries;
        }
        rotator.source.setEntries(current);
    }

    /** Stops watching the sessions and ends the rotator's thread. */
    static void stop(NewsRotator rotator) {
        List lists;
        synchronized (rotator) {
            lists = new ArrayList(rotator.itemLists);
            rotator.itemLists.clear();
        }
        for (Object o : lists) {
            MarketData md = ((RotatorItemList) o).getSession().getInstrument().getMarketData();
            if (md != null) {
                md.removeObserver(rotator.recordListener);
            }
        }
        rotator.executor.shutdown();
    }

    static Executor getExecutor(NewsRotator rotator) {
        return rotator.executor;
    }

    static Runnable getUpdateTask(NewsRotator rotator) {
        return rotator.updateTask;
    }
}
