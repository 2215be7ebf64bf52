/*
 * Shows the market-value table for one summary format inside a collapsible container with an
 * expand, configure, help and close toolbar. The constructor reads the column layout from the UI
 * settings, builds the model and the table, wraps them in a scroll pane and the container, and
 * then sets visibility from PortfolioConfig. Rows arrive through reload, which refreshes the model
 * and re-adds every AccountSummary from the format's source, and through addOrder for single
 * entries. PortfolioPanel creates one panel per format and drives updateVisibility, reload,
 * applyContent and destroyTable over its life.
 */
package portfolio;

import jalrotor.AccountSummary;
import jalrotor.SummaryFormat;
import jalrotor.marketvalue.MarketValueLayout;
import jalrotor.marketvalue.MarketValueModel;
import jalrotor.marketvalue.MarketValueTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jclient.AppContext;

import jhelp.HelpButtons;
import jhelp.HelpTopics;

import jtable.basic.ActionRenderer;

import jtoolbar.ToolbarButton;

import ji18n.Language;

import belvalio.IContentProvider;
import trader.common.ButtonBorder;
import trader.common.IconRegistry;
import trader.common.buttons.ExpandButton;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;
import trader.tab.TabContext;

public class MarketValuePanel extends JPanel {

    /**
     * Selects which summary source the panel lists; it is fixed at construction and used by the
     * table and by loadOrders.
     */
    private final SummaryFormat accountType;
    private final TabContext tabContext;
    private final MarketValueModel model;
    private final MarketValueTable table;
    private final PortfolioConfig config;
    private feature.ui.CollapsiblePanel container;

    private AppContext getClient() {
        return AppContext.getInstance();
    }

    public SummaryFormat getAccount() {
        return accountType;
    }

    public boolean hasRows() {
        return table.getRowCount() > 0;
    }

    /**
     * The order matters here: the model and table must exist before buildContainer wraps the table
     * and buildToolbar reads table.expandableModel().
     */
    MarketValuePanel(TabContext tabContext, PortfolioConfig config, SummaryFormat accountType) {
        MarketValueLayout layout = getClient().getSettings().getUiSettings().getMarketValueLayout();
        this.accountType = accountType;
        this.tabContext = tabContext;
        this.config = config;
        model = new MarketValueModel(layout.getColumns());
        // The table sees the model through MarketValueTable.wrapModel for this tab context and
        // account type, and applySettings runs once the table exists.
        table = new PortfolioMktValuePanel$1(this, this.tabContext, MarketValueTable.wrapModel(this.tabContext, model, accountType), layout,
                "Market_Value", this.accountType);
        table.applySettings();
        ActionRenderer.configure(table, false);
        buildContainer();
        // Initial visibility follows config.isMarketValueVisible(), and
        // PortfolioPanel.refreshContents calls this method again later.
        updateVisibility();
    }

    private void buildContainer() {
        setLayout(new BorderLayout());
        JScrollPane scroll = new JScrollPane(table);
        container = new feature.ui.CollapsiblePanel(new DescriptionTag("Market_Value"), "Market_Value", scroll
        );
        container.setTabContext(tabContext);
        container.setBorder(buildToolbar());
        container.setMode(2);
        add(container, BorderLayout.CENTER);
    }

    private ButtonBorder buildToolbar() {
        ToolbarButton config = new MarketValueAction(this, Language.translate("Rapid_Config"), IconRegistry.CONFIGURE)
                .createToolbarButton();
        Component help = HelpButtons.create((HelpTopics.MARKET_VALUE.getKey()));
        ToolbarButton close = new ConfigResetAction(this, TagConstants.CLOSE,
                IconRegistry.CLOSE).createToolbarButton();
        // The buttons appear in array order: expand, configure, help, close.
        ButtonBorder toolbar = ButtonBorder.create(
                new Component[]{
                        ExpandButton.create(table.expandableModel()),
                        config,
                        help,
                        close
                }
                , true, false);
        // Moves the toolbar up three pixels within the border.
        toolbar.setOffset(new Point(0, -3));
        return toolbar;
    }

    void updateVisibility() {
        setVisible(config.isMarketValueVisible());
    }

    void addOrder(AccountSummary or) {
        // This entry point ignores summaries whose getData() is null.
        if (or.getData() == null)
            return;
        model.add(or);
    }

    /**
     * The model is refreshed first, and then every summary from the source is re-added through
     * model.add directly, without going through addOrder.
     */
    void reload() {
        model.refresh();
        loadOrders();
    }

    private void loadOrders() {
        // Each element of iterator2 is cast to AccountSummary, so an element of another type
        // throws ClassCastException.
        Iterator iterator = accountType.getSourceInfo().iterator2();
        while (iterator.hasNext()) {
            AccountSummary next = (AccountSummary) iterator.next();
            model.add(next);
        }
    }

    void destroyTable() {
        table.destroy();
    }

    /**
     * Called from PortfolioPanel.storeContent; the container stores its settings into the provider
     * first, and then the table scrapes its own.
     */
    void applyContent(IContentProvider format) {
        container.storeSettings(format);
        table.scrapeSettings();
    }

    /**
     * Lets same-package helpers such as MarketValueAction reach the private container.
     */
    static feature.ui.CollapsiblePanel getContainer(MarketValuePanel panel) {
        return panel.container;
    }

    static PortfolioConfig getConfig(MarketValuePanel panel) {
        return panel.config;
    }

}
