package feature.company.fundamentals.logic;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

import feature.company.fundamentals.ui.FundamentalsPanel;

import trader.common.tag.TagConstants;
import trader.tab.TabItem;
import trader.tab.TradingTab;

public class FundamentalsTab extends TabItem {
    private final FundamentalsContext context;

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

    /** The tab is the ticker menu's Fundamentals tool: its title is the tool's tag. */
    public String getTitle() {
        return TagConstants.FUNDAMENTALS.getText();
    }

    private JPanel holder;

    /** The tab shows the panel under its header (the panel's main panel: title, sector, industry and the paging toolbar). */
    public Component getComponent() {
        if (holder == null) {
            holder = new JPanel(new BorderLayout());
            holder.add(((FundamentalsPanel) getContent()).getMainPanel(), BorderLayout.NORTH);
            holder.add((FundamentalsPanel) getContent(), BorderLayout.CENTER);
        }
        return holder;
    }

    /** A closed tab releases its panel: its live cards and its listeners on the model. */
    public void onClose(TradingTab tradingFrame) {
        ((FundamentalsPanel) getContent()).dispose();
    }
}
