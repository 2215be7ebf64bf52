package portfolio;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.CustomTable;

import jcolumn.Layout;

import trader.tab.TabContext;

/**
 * The table tab of a portfolio page: the page's rows in its table; its menu actions toggle the
 * session's portfolio settings.
 */
public class FundamentalsView extends JPanel {
    private final PortfolioConfig config = AppContext.getInstance().getSettings().getTraderSettings().getPortfolioConfig();
    private final AccountInfo page;
    private final CustomTable table;
    private final JCheckBox toggleBox = new JCheckBox();

    public FundamentalsView(TabContext tabContext) {
        super(new BorderLayout());
        page = tabContext.getTableInfo();
        table = page.getOrCreateTable();
        toggleBox.addActionListener(new ToggleListener(this));
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    /** The page's table. */
    public CustomTable getTickerTable() {
        return table;
    }

    /** The page shows its rows in the layout. */
    public void setColumnLayout(Layout layout) {
        page.setLayout(layout);
    }

    /** The page reads its rows again (a portfolio page its positions) and redraws them. */
    public void refresh() {
        if (page instanceof PortfolioHost)
            ((PortfolioHost) page).reload();
        else
            page.fireTableDataChanged();
    }

    /** Whether the page's rows follow their data. */
    public void setActive(boolean active) {
        page.setActive(active);
    }

    public List getRows() {
        return page.getRowSource().getRows();
    }

    /** The tab closes: its table lets the page go. */
    public void onClose() {
        table.destroy();
    }

    static PortfolioConfig getConfig(FundamentalsView view) {
        return view.config;
    }

    static JCheckBox getToggleBox(FundamentalsView view) {
        return view.toggleBox;
    }
}
