package feature.company.fundamentals.ui;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import feature.company.fundamentals.logic.FundamentalsContext;
import feature.company.fundamentals.logic.FundamentalsEvent2;
import feature.company.fundamentals.logic.FundamentalsListener;
import feature.company.fundamentals.logic.FundamentalsModel;
import feature.company.fundamentals.types.FundamentalsItem;
import feature.company.fundamentals.types.FundamentalsType;

import jclient.AppContext;

import obtator.veldaren.WrapLayout;

/**
 * The panel of one fundamentals section in the summary: the title rows of the model's items for
 * its type (the summary's rows are the active sections), a click on one opening its page. The rows
 * stand in its details panel; in filter mode only the selected row shows.
 */
public class DataPanel extends MetricsPanel
{
    /** What the rows are shown for: the summary's type, or one of its sections. */
    private final Object type;
    /** What the panel asks the model for, and with which arguments. */
    private final FundamentalsType requestKey = FundamentalsType.SUMMARY_TYPE;
    private final Object[] arguments;
    private boolean started;
    /** The rows; the details panel of a details panel is none. */
    private final DataPanel details;
    private final DataPanel owner;
    private final List rows = new ArrayList();
    private final FundamentalsListener sectionsListener;
    private final ReutersPropertyListener reutersListener;

    /** The item is the summary's data type, or one of its sections. */
    DataPanel(FundamentalsContext context, FundamentalsModel model, Object item)
    {
        super(context, model);
        this.type = item;
        this.arguments = new Object[] { item };
        this.owner = this;
        setLayout(new BorderLayout());
        details = new DataPanel(this);
        add(details, BorderLayout.CENTER);
        sectionsListener = new SectionsChangeListener(this);
        model.addListener(sectionsListener);
        if (context != null)
        {
            add(getToggle(), BorderLayout.EAST);
            reutersListener = new ReutersPropertyListener(this);
            AppContext.getInstance().getSettings().getSettingsNotifier().addListener(reutersListener);
        }
        else
        {
            reutersListener = null;
        }
        showItem(model.getItems().get(type));
    }

    /** The details panel of the owner: it holds the owner's rows. */
    private DataPanel(DataPanel owner)
    {
        super(null, owner.model);
        this.type = owner.type;
        this.arguments = owner.arguments;
        this.owner = owner;
        this.details = null;
        this.sectionsListener = null;
        this.reutersListener = null;
        setLayout(new WrapLayout(5, 8, 2));
    }

    /** Asks for the rows once the panel first shows, when it has a context to ask with. */
    public void addNotify()
    {
        super.addNotify();
        if (context != null && details != null && !started)
        {
            SwingUtilities.invokeLater(new ReloadTask2(this));
        }
    }

    /** Shows the items (a list of FundamentalsItem, or none) as the rows of the details panel. */
    void showItem(Object items)
    {
        details.rows.clear();
        details.removeAll();
        List list = items instanceof List ? (List) items : new ArrayList();
        for (int i = 0; i < list.size(); i++)
        {
            FeatureRowPanel row = new FeatureRowPanel(context, (FundamentalsItem) list.get(i), orderAction);
            row.setSelected(((FundamentalsItem) list.get(i)).isSelected());
            details.rows.add(row);
            details.add(row);
        }
        animator = details.rows.isEmpty() ? null : new SizeAnimator(this, details);
        for (int i = 0; animator != null && i < details.rows.size(); i++)
        {
            animator.recordPreferredSize((FeatureRowPanel) details.rows.get(i));
        }
        animating = false;
        collapsing = false;
        details.collapse();
        SwingUtilities.invokeLater(new RefreshTask(this));
    }

    /** The rows show the selection of their items. */
    void updateRows()
    {
        for (int i = 0; i < rows.size(); i++)
        {
            FeatureRowPanel row = (FeatureRowPanel) rows.get(i);
            row.setSelected(row.getItem().isSelected());
        }
    }

    /** Lays the rows out again at their preferred sizes. */
    void layoutRows()
    {
        invalidate();
        doLayout();
    }

    /**
     * The rows the owner's filter mode drops are hidden: in filter mode only the selected row
     * shows (all rows while none is selected).
     */
    void collapse()
    {
        boolean anySelected = false;
        for (int i = 0; i < rows.size(); i++)
        {
            anySelected |= ((FeatureRowPanel) rows.get(i)).getItem().isSelected();
        }
        for (int i = 0; i < rows.size(); i++)
        {
            FeatureRowPanel row = (FeatureRowPanel) rows.get(i);
            row.setVisible(!isFilterMode(owner) || !anySelected || row.getItem().isSelected());
        }
        layoutRows();
    }

    /** The summary's rows changed (event 2): they are shown again, unless an animation shows them at its end; another page: the selection. */
    private void onEvent(FundamentalsEvent2 event)
    {
        if (event.getId() == 2)
        {
            if (!animating)
            {
                showItem(model.getItems().get(type));
            }
        }
        else if (event.getId() >= 20 && event.getId() <= 22)
        {
            details.updateRows();
        }
    }

    /** Drops the panel's content once the summary no longer shows it. */
    public void release()
    {
        super.release();
        if (sectionsListener != null)
        {
            model.removeListener(sectionsListener);
        }
        if (reutersListener != null)
        {
            AppContext.getInstance().getSettings().getSettingsNotifier().removeListener(reutersListener);
        }
        if (animator != null)
        {
            animator.stop();
        }
        removeAll();
    }

    static FundamentalsContext getController(DataPanel panel)
    {
        return panel.context;
    }

    static FundamentalsType getRequestKey(DataPanel panel)
    {
        return panel.requestKey;
    }

    static Object[] getArguments(DataPanel panel)
    {
        return panel.arguments;
    }

    static void setStarted(DataPanel panel, boolean started)
    {
        panel.started = started;
    }

    /** The model whose rows the panel shows, which reads them again (the updater's). */
    static FundamentalsModel getContentModel(DataPanel panel)
    {
        return getUpdater(panel);
    }

    static void setAnimatorOf(DataPanel panel, SizeAnimator animator)
    {
        panel.animator = animator;
    }

    static void setCollapsingOf(DataPanel panel, boolean collapsing)
    {
        panel.collapsing = collapsing;
    }

    static void setAnimatingOf(DataPanel panel, boolean animating)
    {
        panel.animating = animating;
    }

    static FundamentalsModel getModelOf(DataPanel panel)
    {
        return panel.model;
    }

    static Object getTypeOf(DataPanel panel)
    {
        return panel.type;
    }

    static DataPanel getDetailsOf(DataPanel panel)
    {
        return panel.details;
    }

    static void handleEvent(DataPanel panel, FundamentalsEvent2 event)
    {
        panel.onEvent(event);
    }
}
