/*
 * Keeps the set of selected contract keys and mirrors each contract into a quote panel that is
 * created on first use. Adding contracts tells the selection listeners; the model listeners hear
 * about changes when the base class's apply or merge reports changes, and on fireRefresh. Reads go
 * to the entries from the base class, while every list mutator only logs an error and changes
 * nothing. When built with a ModelList it adds itself to that list, and clearAll takes it out
 * again.
 */
package feature.rss;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jclient.AppContext;
import jclient.Contract2;
import jclient.ContractKey;

import jutils.StringUtils;

public class NewsEntryModel extends ItemModelBase {
    /**
     * Guarded by synchronizing on the set; each fire method copies it and calls listeners outside
     * the lock.
     */
    private final Set listeners = new HashSet();

    private QuotePanel contentTable;
    private final Set selectionListeners = new HashSet();

    /**
     * Holds contract keys, so getCount counts distinct keys rather than entries, and adding the
     * same contract twice counts once.
     */
    private final Set selectedKeys = new HashSet();
    private final ModelList model;

    public int getCount() {
        return this.selectedKeys.size();
    }

    private AppContext getClient() {
        return AppContext.getInstance();
    }

    /**
     * This constructor makes its own ModelList and, unlike the other one, does not add itself to
     * it.
     */
    public NewsEntryModel() {
        this.model = new ModelList();
    }

    /**
     * @param model cannot be null
     */
    public NewsEntryModel(ModelList model) {
        this.model = model;
        // Registering here is undone by clearAll.
        this.model.add(this);
    }

    /**
     * Synchronized so that only one panel is created; it shows icons from the start.
     */
    private synchronized QuotePanel getContentTable() {
        if (this.contentTable == null) {
            this.contentTable = getClient().getTreeManager().getQuotePanels().createPanel();
            this.contentTable.setIconsShown(true);
        }
        return this.contentTable;
    }

    /**
     * The key is recorded before the panel update, then a one-element set is sent to the selection
     * listeners.
     */
    public void addItem(Contract2 contract) {
        this.selectedKeys.add(contract.getKey());
        getClient().getTreeManager().getQuotePanels().addContract(getContentTable(), contract);
        Set items = new HashSet();
        items.add(contract);
        fireSelection(items);
    }

    public void addItems(Set nodes) {
        for (Iterator iter = nodes.iterator(); iter.hasNext();) {
            // Every element must be a Contract2, or the cast fails partway through the set.
            Contract2 contract = (Contract2) iter.next();
            this.selectedKeys.add(contract.getKey());
            getClient().getTreeManager().getQuotePanels().addContract(getContentTable(), contract);
        }

        // Listeners get one notification for the whole set after all contracts are added.
        fireSelection(nodes);
    }

    public void removeItem(Contract2 contract) {
        this.selectedKeys.remove(contract.getKey());
        // Unlike adding, removal sends no selection notification.
        getClient().getTreeManager().getQuotePanels().removeContract(getContentTable(), contract);
    }

    public boolean hasKey(ContractKey key) {
        return this.selectedKeys.contains(key);
    }

    public boolean hasItem(Contract2 contract) {
        return this.selectedKeys.contains(contract.getKey());
    }

    public ContractKey[] getKeys() {
        // Returns a fresh array, so callers may change it without touching the key set.
        return (ContractKey[]) this.selectedKeys.toArray(new ContractKey[0]);
    }

    public Set getItems() {
        // Reads the panel, so calling this creates it if it does not exist yet.
        return this.getContentTable().getContracts();
    }

    @Override
    int apply(ManagerContext context) {
        // Listeners are told only when the base class reports at least one change; merge follows
        // the same rule.
        int changes = super.apply(context);
        if (changes > 0) {
            fireItemChanged(context);
        }
        return changes;
    }

    @Override
    int merge(ItemModelBase other) {
        int changes = super.merge(other);
        if (changes > 0) {
            fireModelChanged(other);
        }
        return changes;
    }

    /**
     * Clear any saved items for this tree
     */
    public void clearAll() {
        getClient().getTreeManager().getQuotePanels().disposePanel(this.contentTable);
        synchronized (this.listeners) {
            this.listeners.clear();
        }
        this.selectionListeners.clear();
        if (this.model == null) {
            return;
        }
        this.model.remove(this);
    }

    /**
     * Adds the specified listener to this model; null is ignored
     */
    public void addListener(NewsModelListener listener) {
        // Because listeners is a set, adding the same listener twice keeps one copy.
        if (listener == null) {
            return;
        }

        synchronized (this.listeners) {
            this.listeners.add(listener);
        }
    }

    private void fireModelChanged(ItemModelBase other) {
        List list;
        synchronized (this.listeners) {
            list = new ArrayList(this.listeners);
        }
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            NewsModelListener l = (NewsModelListener) iter.next();
            l.modelChanged(other);
        }
    }

    private void fireItemChanged(ManagerContext context) {
        List list;
        synchronized (this.listeners) {
            list = new ArrayList(this.listeners);
        }
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            NewsModelListener l = (NewsModelListener) iter.next();
            l.itemChanged(context);
        }
    }

    /**
     * Notifies the listeners to refresh
     */
    public void fireRefresh() {
        List list;
        synchronized (this.listeners) {
            list = new ArrayList(this.listeners);
        }
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            NewsModelListener l = (NewsModelListener) iter.next();
            l.refresh();
        }
    }

    /**
     * Adds the specified listener to this tree. The listener will be
     * notified of changes to the selected items
     */
    public void addSelectionListener(SelectionListener listener) {
        this.selectionListeners.add(listener);
    }

    /**
     * Propagate selection
     */
    private void fireSelection(Set nodes) {
        for (Iterator iter = this.selectionListeners.iterator(); iter.hasNext();) {
            SelectionListener listener = (SelectionListener) iter.next();
            listener.selectionChanged(nodes);
        }
    }

    public int indexOf(Object o) {
        // The argument is cast to NewsItem, so any other type throws rather than returning -1.
        return this.getEntries().indexOf((NewsItem) o);
    }

    public NewsItem getEntry(int index) {
        return (NewsItem) this.getEntries().get(index);
    }

    public Iterator iterator() {
        return this.getEntries().iterator();
    }

    public List asList() {
        return this.getEntries().toList();
    }

    public int appendEntry(NewsItem newsItem) {
        // The mutators log an error and return a neutral value, leaving the entries unchanged.
        StringUtils.error("should not be called");
        return 0;
    }

    public int insertEntry(int index, NewsItem newsItem) {
        StringUtils.error("should not be called");
        return 0;
    }

    public NewsItem removeEntry(int index) {
        StringUtils.error("should not be called");
        return null;
    }

    public boolean remove(Object o) {
        StringUtils.error("should not be called");
        return false;
    }

    public void clear() {
        StringUtils.error("should not be called");
    }

    public boolean contains(Object o) { StringUtils.error("should not be called");
        return false;
    }

    public Object remove(int index) {
        // The Object-typed forms delegate to the typed ones, so they also only log or read.
        return this.removeEntry(index);
    }

    public Object get(int index) {
        return this.getEntry(index);
    }

    public int insert(int index, Object element) {
        return this.insertEntry(index, (NewsItem) element);
    }

    public int append(Object o) {
        return this.appendEntry((NewsItem) o);
    }

}
