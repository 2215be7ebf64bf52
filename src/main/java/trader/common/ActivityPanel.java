package trader.common;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import ji18n.Language;

import jalrotor.AccountFilter;
import jalrotor.portfolio.SectionType;

import belvalio.IContentProvider;

/**
 * A portfolio section (positions or secondary) of the activity pane, for the accounts of its
 * filter; attached to the activity view as a tab after the orders, log and portfolio tabs.
 */
@SuppressWarnings("serial")
public class ActivityPanel extends JPanel {
    private final AccountFilter accountFilter;
    private final SectionType sectionType;
    private final boolean flag;
    private IContentProvider contentProvider;

    public ActivityPanel(AccountFilter accountFilter, SectionType sectionType, boolean flag) {
        super(new BorderLayout());
        this.accountFilter = accountFilter;
        this.sectionType = sectionType;
        this.flag = flag;
    }

    public void setContentProvider(IContentProvider contentProvider) {
        this.contentProvider = contentProvider;
    }

    /** Adds this section as a tab of the view, titled by its section's tag. */
    public void attach(JTabbedPane view) {
        view.add(Language.get(sectionType.getTag()), this);
    }
}
