package trader.common;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import ji18n.Language;

import jalrotor.AccountFilter;
import jalrotor.SummaryFormat;
import jalrotor.portfolio.PortfolioLayoutFactory;
import jalrotor.portfolio.PortfolioTable;
import jalrotor.portfolio.PortfolioTableModel;
import jalrotor.portfolio.SectionType;

import belvalio.IContentProvider;

/**
 * A portfolio section (positions or secondary) of the activity pane, for the accounts of its
 * filter; attached to the activity view as a tab after the orders, log and portfolio tabs. Its
 * table is built when the pane hands it its content provider.
 */
@SuppressWarnings("serial")
public class ActivityPanel extends JPanel {
    private final AccountFilter accountFilter;
    private final SectionType sectionType;
    private final boolean flag;
    private IContentProvider contentProvider;
    private PortfolioTable table;

    public ActivityPanel(AccountFilter accountFilter, SectionType sectionType, boolean flag) {
        super(new BorderLayout());
        this.accountFilter = accountFilter;
        this.sectionType = sectionType;
        this.flag = flag;
    }

    public void setContentProvider(IContentProvider contentProvider) {
        this.contentProvider = contentProvider;
        if (table == null) {
            PortfolioTableModel model = new PortfolioTableModel(null, SummaryFormat.DEFAULT);
            table = new PortfolioTable(contentProvider, PortfolioLayoutFactory.create(sectionType), model, SummaryFormat.DEFAULT, sectionType, null);
            add(new JScrollPane(table), BorderLayout.CENTER);
        }
    }

    /** Adds this section as a tab of the view, titled by its section's tag. */
    public void attach(JTabbedPane view) {
        view.add(Language.get(sectionType.getTag()), this);
    }

    /** The section's table; null until the content provider is set. */
    public PortfolioTable getComponent() {
        return table;
    }

    /** Shows the section's rows again. */
    public void refresh() {
        if (table != null) {
            table.portfolioModel().fireTableDataChanged();
        }
        revalidate();
        repaint();
    }

    /** Lets go of the table when the pane closes. */
    public void detach() {
        if (table != null) {
            table.destroy();
            removeAll();
            table = null;
        }
    }
}
