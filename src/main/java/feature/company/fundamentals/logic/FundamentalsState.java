package feature.company.fundamentals.logic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import feature.company.fundamentals.types.EntryKind;
import feature.company.fundamentals.types.FundamentalsEntry;
import feature.company.fundamentals.types.FundamentalsItem;
import feature.company.fundamentals.types.FundamentalsType;
import feature.company.fundamentals.types.SectionFeature;

import jclient.AppContext;

import scanner.similarproducts.SimilarProductsCallback;
import scanner.similarproducts.SimilarProductsScan;

/**
 * The pages a fundamentals window has shown, in order, and the one it shows now. A new page drops
 * the pages after the current one, as a browser's history does. Events: 20 a page was opened, 21
 * an earlier page was chosen again, 22 a later one.
 */
public class FundamentalsState {
    private final FundamentalsModel model;
    private final List items = new ArrayList();
    private int index = -1;

    public FundamentalsState(FundamentalsModel model) {
        this.model = model;
    }

    /** The page shown now; the company's snapshot page before any other was opened. */
    public synchronized FilterItem getFilterItem() {
        if (index < 0) {
            items.add(new FilterItem(FundamentalsType.SNAPSHOT, null, false));
            ((FilterItem) items.get(0)).setContract(model);
            index = 0;
        }
        return (FilterItem) items.get(index);
    }

    /** The data the shown page is drawn from. */
    public FundamentalsType getCurrentType() {
        return getFilterItem().getFilterType().getDataType();
    }

    /** The type of the shown page. */
    public FundamentalsType getDisplayedType() {
        return getFilterItem().getFilterType();
    }

    /** Whether the model holds the data the shown page is drawn from. */
    public boolean isReady() {
        return model.hasData(getCurrentType());
    }

    /** Opens the page of the type; source is what asked (a link, say). A null type opens nothing. */
    public void navigate(FundamentalsType source, FundamentalsType type) {
        if (type == null) {
            return;
        }
        open(new FilterItem(type, null, false));
    }

    /** Opens the page as the newest: the pages after the shown one are dropped. */
    public void open(FilterItem item) {
        synchronized (this) {
            getFilterItem();
            while (items.size() > index + 1) {
                items.remove(items.size() - 1);
            }
            items.add(item);
            item.setContract(model);
            index = items.size() - 1;
        }
        model.fireEvent(20);
    }

    /** Shows again a page of the history (from the previous or next list). */
    public void select(FilterItem item) {
        int id;
        synchronized (this) {
            int at = items.indexOf(item);
            if (at < 0 || at == index) {
                return;
            }
            id = at < index ? 21 : 22;
            index = at;
        }
        model.fireEvent(id);
    }

    /** The pages before the shown one, oldest first. */
    public synchronized List getPreviousItems() {
        return index <= 0 ? new ArrayList() : new ArrayList(items.subList(0, index));
    }

    /** The pages after the shown one, farthest first: the menus list in reverse, nearest page on top. */
    public synchronized List getNextItems() {
        List next = new ArrayList();
        for (int i = items.size() - 1; i > index; i--) {
            next.add(items.get(i));
        }
        return next;
    }

    public synchronized boolean hasPrevious() {
        return index > 0;
    }

    public synchronized boolean hasNext() {
        return index >= 0 && index < items.size() - 1;
    }

    /** A new company starts a new history. */
    synchronized void clear() {
        items.clear();
        index = -1;
    }

    /** Shows again the page after the shown one (the toolbar's next button); none after it, nothing happens. */
    public void reload() {
        FilterItem next;
        synchronized (this) {
            if (!hasNext()) {
                return;
            }
            next = (FilterItem) items.get(index + 1);
        }
        select(next);
    }

    /** Shows again the page before the shown one (the toolbar's previous button); none before it, nothing happens. */
    public void refresh() {
        FilterItem previous;
        synchronized (this) {
            if (!hasPrevious()) {
                return;
            }
            previous = (FilterItem) items.get(index - 1);
        }
        select(previous);
    }

    /** Whether the summary's rows are held. */
    public boolean isComplete() {
        return model.hasItems(FundamentalsType.SUMMARY_TYPE);
    }

    /**
     * A summary row the user clicked: it shows selected and its page opens; a similar-products
     * section's page is the scanner page of the section's scan.
     */
    public void handle(FundamentalsContext context, final FundamentalsItem item) {
        Iterator lists = model.getItems().values().iterator();
        while (lists.hasNext()) {
            List rows = (List) lists.next();
            for (int i = 0; i < rows.size(); i++) {
                ((FundamentalsItem) rows.get(i)).setSelected(rows.get(i) == item);
            }
        }
        model.fireItemsChanged();
        if (item.getType() == FundamentalsType.CODE && item instanceof SectionFeature) {
            AppContext.getInstance().getSimilarProducts().findSimilar(((SectionFeature) item).getSection(), new SimilarProductsCallback() {
                public void onScanSelected(SimilarProductsScan scan) {
                    open(new FilterItem(FundamentalsType.SCANNER, new FundamentalsEntry(EntryKind.SCANNER, scan), false));
                }
            });
            return;
        }
        open(new FilterItem(item.getType(), item, false));
    }
}
