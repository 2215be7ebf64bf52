package feature.rss;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import feature.rss.reuters.ReutersSupplier;
import feature.rss.reuters.ReutersUtils;
import feature.selector.FeatureCatalog;
import feature.selector.FeatureHandler;

import jclient.AppContext;

import belvalio.LinkPattern;
import belvalio.NewsSettings;
import belvalio.RefreshInterval;

import jutils.LogTimer;
import jutils.RepeatingTask;
import jutils.StringUtils;
import jutils.thread.JobHost;

import obtator.jutils.thread.DelayedRunner;

/**
 * Will be ran periodically to read news items from configured or automatically chosen web pages
 * 
 */
class NewsFetcher {
    /**
     * Links queued by setPending; when non-null the next refresh reads only these and then clears
     * the field, skipping the registry search.
     */
    private LinkSet m_pendingLinks;
    private long m_interval;
    private LinkPattern[] m_searchedLinks;
    private static final int POOL_SIZE = 3;
    /**
     * One minute, in milliseconds.
     */
    private static final int FETCH_TIMEOUT_MS = 60 * 1000;
    /**
     * Task used for the recurring fetches
     */
    private final RepeatingTask fetcher;
    /**
     * queue used by the executor used to provide a 'thread pool' for loading in the
     * rss feed
     */
    private ExecutorService refreshPool;
    /**
     * Queue used by the reader to load in web links
     */
    private ExecutorService fetchPool;
    private final ResizablePopup linkCache;
    private final WindowUtil context;
    private final JobHost scheduler;

    /**
     * @return true if this fetcher has URLs to refresh news from or the news settings
     *          ask for a news slot in the UI
     */
    boolean isEnabled() {
        // An empty pattern array still counts as enabled when the settings ask for a portfolio.
        return ((m_searchedLinks.length > 0) || (getSettings().isDisplayPortfolioNews()));
    }

    private ReutersSupplier getSource() {
        return context.getSupplier();
    }

    private NewsStorage getStorage() {
        return context.getStorage();
    }

    private NewsRegistry getRegistry() {
        return context.getRegistry();
    }

    private AppContext getClient() {
        return AppContext.getInstance();
    }

    private FeatureHandler getSelector() {
        return getClient().getFeatureHandler();
    }

    private NewsSettings getSettings() {
        return getClient().getSettingsRoot().getNewsSettings();
    }

    /**
     * The fields are set before the feature listener is registered, so a callback arriving during
     * construction finds them initialised.
     */
    public NewsFetcher(final WindowUtil context) {
        this.m_pendingLinks = null;
        this.m_searchedLinks = new LinkPattern[0];
        this.m_interval = RefreshInterval.RSS_DEFAULT_INTERVAL.getMillis();
        this.fetcher = new RepeatingTask("JTS-NewsFetcher", new NewsUpdater(this));
        this.scheduler = JobHost.create(1000, new NewsScheduler(this));
        this.refreshPool = Executors.newFixedThreadPool(POOL_SIZE,
                new NewsThreadFactory(this));
        this.fetchPool = Executors.newFixedThreadPool(POOL_SIZE,
                new LoaderThreadFactory(this));
        this.linkCache = new ResizablePopup();
        this.context = context;
        this.getSelector().addListener(FeatureCatalog.News, new Portfolio(this));
    }

    /**
     * Applies new link patterns and refresh interval.
     * 
     * @param listenForChanges true to listen for configuration changes and reload
     *          after a delay, false to restart the fetcher at once
     */
    void applySettings(NewsSettings node, boolean listenForChanges) {
        // Each call with listenForChanges true registers another listener; nothing here removes
        // earlier ones.
        if (listenForChanges) {
            getClient().addSettingsListener("News_Configuration",
                new AccountPortfolio(this));
        }
        LinkPattern[] links = node.getArLinkPattern().getPatterns();
        long interval = node.getRssRefreshInterval().getMillis();
        boolean reload;
        // Same patterns and same interval returns early, so neither a restart nor a delayed reload
        // happens.
        if (LinkPattern.isSame(this.m_searchedLinks, links)) {
            if (this.m_interval == interval) {
                return;
            }

            this.m_searchedLinks = links;
            this.m_interval = interval;
            reload = listenForChanges;

        } else {
            this.m_searchedLinks = links;
            this.m_interval = interval;
            reload = listenForChanges;
        }

        // Reloading waits 5000 ms (five seconds) before applying, letting a burst of configuration
        // changes settle first.
        if (reload) {
            DelayedRunner.runLater(5000, new ApplySettings(this));
            return;
        }

        // Without the delayed path the fetcher is stopped and restarted at once, picking up the
        // new interval.
        restart();
    }

    /**
     * is thread safe. Will be called whenever a contract is being added
     */
    synchronized void onContractAdded() {
        this.scheduler.trigger();
    }

    /**
     * Attempt to start up the fetcher
     * @return true if the fetcher was started
     */
    private synchronized boolean startIfReady() {
        boolean result = false;
        // Only starts when fetching is possible and nothing is scheduled yet, so repeated calls
        // never schedule twice.
        if (canFetch() && !this.fetcher.isScheduled()) {
            startFetcher();
            result = true;
        }
        return result;
    }

    synchronized void stopIfIdle() {
        if (!canFetch() && this.fetcher.isScheduled()) {
            stopFetcher();
        }
    }

    /**
     * Stops the fetcher and starts it again if fetching is possible
     */
    synchronized boolean restart() {
        // Stopping first makes the new interval take effect, because schedule is only called on a
        // fresh start.
        stopFetcher();
        return startIfReady();
    }

    /**
     * Stop the fetcher if running
     */
    private synchronized void stopFetcher() {
        if (!this.fetcher.isScheduled()) {
            return;
        }
        this.fetcher.cancel();
        StringUtils.info("stopping fetcher");
    }

    /**
     * Start up the fetcher
     */
    private synchronized void startFetcher() {
        // A fetch in progress keeps running; the interval is applied on the next start.
        if (this.fetcher.isRunning()) {
            return;
        }
        StringUtils.info("starting fetcher");
        this.fetcher.schedule(this.m_interval);
    }

    /**
     * @return true if
     *  the news feature is enabled, this fetcher is enabled and the registry
     *  holds at least one entry
     */
    private boolean canFetch() {
        // All three must hold: the news feature switched on, links or portfolio present, and at
        // least one registry entry.
        return this.getSelector().isEnabled(FeatureCatalog.News) &&
                this.isEnabled() && (this.getRegistry().getCount() > 0);
    }

    /**
     * Pull down the latest set of rss news from the web
     */
    private void refresh() {
        this.linkCache.beginRefresh();
        // A local copy is checked and read, so a change to the field meanwhile does not affect
        // this round.
        LinkSet pendingLinks = m_pendingLinks;
        if (pendingLinks != null) {
            if (pendingLinks.size() > 0) {
                readLinks(pendingLinks);
            }
            // Pending links are consumed once; an empty set is still cleared and the scheduled
            // search is skipped for this round.
            this.m_pendingLinks = null;
            return;
        } else {
            pendingLinks = getRegistry().getLinks(m_searchedLinks);
        }
        // The Reuters refresh is scheduled only when tick support is absent.
        boolean tickSupported = ReutersUtils.isTickSupported();
        if (!tickSupported) {
            ReutersUtils.scheduleRefresh(pendingLinks, this.getSource(),
                    this.getRegistry().getAllKeys());
        }

        if (pendingLinks.size() > 0) {
            readLinks(pendingLinks);
        }
    }

    /**
     * Display rss news for the selected item
     */
    void refreshFor(NewsEntryModel model) {
        final LinkSet links = getRegistry().getLinksFor(this.m_searchedLinks, model);
        ReutersUtils.scheduleReload(links, this.getSource(), this.getRegistry().getKeysFor(model));
        setPending(links);
    }

    /**
     * @param pendingLinks links to pull news down from
     */
    void setPending(LinkSet pendingLinks) {
        // A running fetch ignores the request, so the links are dropped rather than queued.
        if (this.fetcher.isRunning()) {
            return;
        }
        this.m_pendingLinks = pendingLinks;
        if (this.restart()) {
            return;
        }
        // If no restart happened the links are discarded so they cannot leak into a later periodic
        // refresh.
        this.m_pendingLinks = null;
    }

    /**
     * Reset the executors
     */
    void resetExecutors() {
        this.linkCache.cancelAll();
        this.refreshPool.shutdownNow();
        // Replacement pools use the default thread factory, not the named factories set up in the
        // constructor.
        this.refreshPool = Executors.newFixedThreadPool(POOL_SIZE);
        this.fetchPool.shutdownNow();
        this.fetchPool = Executors.newFixedThreadPool(POOL_SIZE);
    }

    /**
     * Reads news items from the given links
     * 
     * @param matches rss links to grab news from
     */
    private void readLinks(final LinkSet matches) {
        final LogTimer token = StringUtils.startTimer("rss: reading [" + matches.size() + "] links");
        try {
            if (matches.size() > 0) {

                // The count is passed so the display callback knows how many link results to
                // expect.
                matches.readAll(this.linkCache, new DisplayNews(this, matches.size()));

            } else {
                StringUtils.warn("refresh started without links, this should not happen");
            }
        } finally {
            StringUtils.stopTimer(token);
        }
    }

    static void refreshOf(NewsFetcher fetcher) {
        fetcher.refresh();
    }

    static ExecutorService refreshPoolOf(NewsFetcher fetcher) {
        return fetcher.refreshPool;
    }

    static WindowUtil contextOf(NewsFetcher fetcher) {
        return fetcher.context;
    }
}
