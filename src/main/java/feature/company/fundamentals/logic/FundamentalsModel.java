package feature.company.fundamentals.logic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import feature.company.CompanyInfo;
import feature.company.fundamentals.ActiveSections;
import feature.company.fundamentals.ActiveSectionsListener;
import feature.company.fundamentals.FundamentalsSection;
import feature.company.fundamentals.FundamentalsSectionMgr;
import feature.company.fundamentals.SectionsCallback;
import feature.company.fundamentals.types.EntryKind;
import feature.company.fundamentals.types.FundamentalsItem;
import feature.company.fundamentals.types.FundamentalsType;
import feature.company.fundamentals.types.SectionFeature;
import feature.company.ratios.RatioGrid;
import feature.description.DescriptionEntry;
import feature.description.EntryList;
import feature.description.ValueEntry;
import feature.rss.ArticleBatch;
import feature.rss.NewsArticle;
import feature.rss.NewsEntryModel;
import feature.rss.NewsItem;
import feature.rss.RssListener;
import feature.rss.browser.RssBrowser;
import feature.rss.browser.RssBrowserFactory;
import feature.rss.styled.StyledRssPanel;

import belvalio.IContentProvider;

import jclient.AppContext;
import jclient.Contract2;

import jutils.StringUtils;

/** The data of the fundamentals window; its panels listen to its changes. */
public class FundamentalsModel {
    private final List listeners = new ArrayList();
    private Contract2 contract = Contract2.EMPTY;
    private final FundamentalsState state = new FundamentalsState(this);
    private final Map data = new HashMap();
    private final Set unavailable = new HashSet();

    public synchronized void addListener(FundamentalsListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(FundamentalsListener listener) {
        listeners.remove(listener);
    }

    /** The contract whose company the window shows; EMPTY while none is chosen. */
    public synchronized Contract2 getContract() {
        return contract;
    }

    /** Shows another contract's company; the listeners are told with a company-changed event. */
    public void setContract(Contract2 value) {
        synchronized (this) {
            if (value == null) {
                value = Contract2.EMPTY;
            }
            if (value == contract) {
                return;
            }
            contract = value;
            data.clear();
            unavailable.clear();
            state.clear();
        }
        subscribeNews();
        // Id 1: the company changed.
        fire(new FundamentalsEvent2(1, null));
    }

    /** Tells every listener of the event, outside the lock so that a listener may remove itself. */
    private void fire(FundamentalsEvent2 event) {
        Object[] copy;
        synchronized (this) {
            copy = listeners.toArray();
        }
        for (int i = 0; i < copy.length; i++) {
            ((FundamentalsListener) copy[i]).onFundamentalsEvent(event);
        }
    }

    /** Whether a company is shown: a contract has been chosen. */
    public boolean hasCompany() {
        return !Contract2.isEmpty(getContract());
    }

    /** The symbol of the shown contract, for the window's title. */
    public String getSymbol() {
        return getContract().getSymbol();
    }

    /** The exchange of the shown company's contract, for the title. */
    public String getExchange() {
        return getContract().getExchange();
    }

    /** The pages the window has shown and the one it shows. */
    public FundamentalsState getState() {
        return state;
    }

    /** The data of each type the model holds, by type. */
    public Map getData() {
        return data;
    }

    public synchronized boolean hasData(FundamentalsType type) {
        return data.containsKey(type);
    }

    /** No request is ever out (see request), so no type waits for its data. */
    public boolean isPending(FundamentalsType type) {
        return false;
    }

    public synchronized boolean isUnavailable(FundamentalsType type) {
        return unavailable.contains(type);
    }

    /**
     * Asks for the type's data. No message of the program asks a server for a company's
     * fundamentals, so nothing is sent: the type is marked unavailable and its data event tells the
     * panels, which show that there is no data. A type asked for once is not asked again.
     */
    public void request(FundamentalsType type) {
        synchronized (this) {
            if (data.containsKey(type) || !unavailable.add(type)) {
                return;
            }
        }
        if (type.getEventId() != 0) {
            fireEvent(type.getEventId());
        }
    }

    /** Tells the listeners of the change with this id (see FundamentalsEvent). */
    void fireEvent(int id) {
        fire(new FundamentalsEvent2(id, null));
    }

    /** The company's name and classification; null while the contract holds no name. */
    public CompanyInfo getCompanyInfo() {
        CompanyInfo info = getContract().getCompanyInfo();
        return info.getName() != null ? info : null;
    }

    /** The company's name and classification come with no message the program sends (see request). */
    public void requestCompanyInfo() {
        request(FundamentalsType.COMPANY);
    }

    /** The company's description entries; null while the description is not held. */
    public synchronized EntryList getDescription() {
        return (EntryList) data.get(FundamentalsType.DESCRIPTION);
    }

    /** The text of the description entry whose label has the key; null when there is none. */
    public String getDescription(String key) {
        EntryList list = getDescription();
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            DescriptionEntry entry = (DescriptionEntry) list.get(i);
            if (entry instanceof ValueEntry && entry.getLabel() != null && entry.getLabel().getKey().equals(key)) {
                return StringUtils.toText(((ValueEntry) entry).getValue());
            }
        }
        return null;
    }

    /** The factory of the window's news browser: a styled news list of the shown company. */
    private final RssBrowserFactory newsFactory = new RssBrowserFactory() {
        public RssBrowser createBrowser(IContentProvider provider, Set keys) {
            return new StyledRssPanel(java.util.Collections.singleton(getContract()));
        }
    };

    public RssBrowserFactory getNewsFactory() {
        return newsFactory;
    }

    /** The key the shown company's news is filed under: its symbol. */
    public String getNewsKey() {
        return getSymbol();
    }

    /** The ratios of the shown company, once they have come. */
    public synchronized RatioGrid getRatioGrid() {
        return (RatioGrid) data.get(FundamentalsType.RATIOS);
    }

    /** The news subscription of the shown company; none while no company is shown. */
    private NewsEntryModel rssSubscription;
    private final List topItems = new ArrayList();

    /** The shown company's news: a subscription whose items, newest first, are the top items. */
    private void subscribeNews() {
        synchronized (topItems) {
            topItems.clear();
        }
        if (rssSubscription != null) {
            rssSubscription.clearAll();
            rssSubscription = null;
        }
        if (!hasCompany()) {
            return;
        }
        rssSubscription = AppContext.getInstance().getNewsService().subscribe(getContract(), new RssListener() {
            public void onReset() {
                synchronized (topItems) {
                    topItems.clear();
                }
            }

            public void onArticles(ArticleBatch articles) {
                for (int i = 0; i < articles.size(); i++) {
                    onArticle(new NewsArticle(articles.get(i)));
                }
            }

            public void onArticle(NewsArticle article) {
                synchronized (topItems) {
                    int index = 0;
                    while (index < topItems.size() && ((NewsItem) topItems.get(index)).getTime() >= article.getItem().getTime()) {
                        if (((NewsItem) topItems.get(index)).isSame(article.getItem())) {
                            return;
                        }
                        index++;
                    }
                    topItems.add(index, article.getItem());
                }
            }
        });
    }

    public NewsEntryModel getRssSubscription() {
        return rssSubscription;
    }

    /** The newest news items of the company, which the details page lists. */
    public List getTopItems() {
        synchronized (topItems) {
            return new ArrayList(topItems);
        }
    }

    /** The company's description entries, laid out by the description page. */
    public DescriptionSet getDescriptions() {
        return new DescriptionSet(getDescription());
    }

    /** The entries the key information table picks its tags from: the description; empty while it is not held. */
    public EntryList getKeyInfo() {
        EntryList list = getDescription();
        return list == null ? EntryList.EMPTY : list;
    }

    /** What loads the window's pages again: its history (the toolbar's next button). */
    public FundamentalsState getLoader() {
        return state;
    }

    /** The rows of the summary and of its sections, by what they are shown for (FundamentalsType.SUMMARY_TYPE or a section). */
    private final Map items = new HashMap();
    private boolean followsSections;

    public synchronized Map getItems() {
        return new HashMap(items);
    }

    /** What opens the page of a summary row the user clicks: the window's pages. */
    public FundamentalsState getItemHandler() {
        return state;
    }

    /** Whether the summary's rows are held (getStatus().isComplete()). */
    public FundamentalsState getStatus() {
        return state;
    }

    synchronized boolean hasItems(Object key) {
        return items.containsKey(key);
    }

    /**
     * Asks for the rows shown for the argument: the summary's rows are the active fundamentals
     * sections (the Fundamentals configuration's Sections), one row a section, kept up to date as the
     * sections change. Any other key asks for that type's data (see request(FundamentalsType)).
     */
    public void request(FundamentalsType key, Object argument) {
        if (key != FundamentalsType.SUMMARY_TYPE) {
            request(key);
            return;
        }
        FundamentalsSectionMgr sections = AppContext.getInstance().getFundamentalsSectionMgr();
        synchronized (this) {
            if (!followsSections) {
                followsSections = true;
                sections.addListener(new ActiveSectionsListener() {
                    public void activeSectionsChanged(ActiveSections active) {
                        setSections(active);
                    }
                });
            }
        }
        sections.loadSections(new SectionsCallback() {
            public void sectionsLoaded(ActiveSections active) {
                setSections(active);
            }

            public void sectionsFailed(String message) {
                StringUtils.logError("Fundamentals sections not loaded: " + message);
            }
        });
    }

    /** The summary's rows become the sections' (those of a known type); the row that was selected stays so. */
    private void setSections(ActiveSections active) {
        List rows = new ArrayList();
        synchronized (this) {
            List old = (List) items.get(FundamentalsType.SUMMARY_TYPE);
            for (int i = 0; active != null && i < active.size(); i++) {
                if (!(active.get(i) instanceof FundamentalsSection) || ((FundamentalsSection) active.get(i)).getType() == null) {
                    continue;
                }
                SectionFeature row = new SectionFeature((FundamentalsSection) active.get(i));
                for (int j = 0; old != null && j < old.size(); j++) {
                    FundamentalsItem was = (FundamentalsItem) old.get(j);
                    if (was.isSelected() && StringUtils.isEqual(was.getTitle(), row.getTitle())) {
                        row.setSelected(true);
                    }
                }
                rows.add(row);
            }
            items.put(FundamentalsType.SUMMARY_TYPE, rows);
        }
        fireItemsChanged();
    }

    /** Tells the listeners that the summary's rows changed (id 2), as an event and as an update. */
    void fireItemsChanged() {
        fireEvent(EntryKind.MAP_EVENT_ID);
        Object[] copy;
        synchronized (this) {
            copy = listeners.toArray();
        }
        FundamentalsUpdate update = new FundamentalsUpdate(EntryKind.MAP_EVENT_ID, null);
        for (int i = 0; i < copy.length; i++) {
            ((FundamentalsListener) copy[i]).onUpdate(update);
        }
    }

    /** Reads the summary's rows again, once they were asked for: the rows follow the features' and sections' state. */
    public void reload() {
        if (hasItems(FundamentalsType.SUMMARY_TYPE)) {
            request(FundamentalsType.SUMMARY_TYPE, FundamentalsType.SUMMARY_TYPE);
        }
    }
}
