package feature.company.fundamentals.logic;

import java.util.HashMap;
import java.util.Map;

import feature.company.fundamentals.types.FundamentalsType;

/**
 * One page of the fundamentals window: the type it shows, the entry it was opened for and the
 * values its renderers read (the type under FundamentalsType.TYPE). The window's state keeps the
 * pages visited in order.
 */
public class FilterItem {
    /** No page: what the panel shows before the first page of a company. */
    public static final FilterItem NONE = new FilterItem(null, null, false);

    private final FundamentalsType type;
    private final Object entry;
    private final boolean extended;
    private final Map values = new HashMap();

    public FilterItem(FundamentalsType type, Object entry, boolean extended) {
        this.type = type;
        this.entry = entry;
        this.extended = extended;
        values.put(FundamentalsType.TYPE, type == null ? null : type.getDataType());
    }

    /** The type of the page; its card and its data follow from it. */
    public FundamentalsType getFilterType() {
        return type;
    }

    /**
     * The type that picks the card the page shows in: a live page shows in its own card (the live
     * panels ask for their page by getType), the others under their own type.
     */
    public FundamentalsType getViewType() {
        if (type == FundamentalsType.MARKET_DEPTH) {
            return FundamentalsType.MKT_DEPTH;
        }
        if (type == FundamentalsType.FUTURES) {
            return FundamentalsType.FUTURES_EFP;
        }
        if (type == FundamentalsType.COMPANY) {
            return FundamentalsType.COMPANY_CALENDAR;
        }
        return type;
    }

    /** The type of the page, as the live panels ask for it. */
    public FundamentalsType getType() {
        return type;
    }

    /** The entry (a section or scan) the page was opened for; null for a plain page. */
    public Object getEntry() {
        return entry;
    }

    /** Whether the page shows the extended data along with its own. */
    public boolean isExtended() {
        return extended;
    }

    /** The page's name in the previous and next lists. */
    public String getName() {
        return type == null ? "" : type.getTitle();
    }

    public Object get(Object key) {
        return values.get(key);
    }

    public Object getValue(Object key) {
        return get(key);
    }

    public String toString() {
        return getName();
    }

    /** The model of the window that opened the page (FundamentalsState); null for NONE. */
    private FundamentalsModel contract;

    /** The company the page shows: the model of its window, whose description the renderers read. */
    public FundamentalsModel getContract() {
        return contract;
    }

    void setContract(FundamentalsModel model) {
        contract = model;
    }
}
