package feature.company.fundamentals.logic;

import trader.tab.TabItem;

public class FundamentalsTab extends TabItem {
    private final FundamentalsContext context;

    public FundamentalsTab(Object content) {
        this(content, null);
    }

    /** A tab of the fundamentals window whose panels share the given context. */
    public FundamentalsTab(Object content, FundamentalsContext context) {
        super(content);
        this.context = context;
    }

    public FundamentalsContext getContext() {
        return context;
    }

    /** The model of the tab's context: the company it shows. */
    public FundamentalsModel getModel() {
        return context.getModel();
    }
}
