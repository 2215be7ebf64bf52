package feature.company.fundamentals.ui;

import javax.swing.JPanel;

import feature.company.fundamentals.logic.FundamentalsContext;
import feature.company.fundamentals.logic.FundamentalsModel;

/** The panel of one fundamentals section in the summary. */
public class DataPanel extends JPanel
{
    private final FundamentalsContext context;
    private FundamentalsModel model;
    private final Object item;

    /** The item is the summary's data type, or one of its sections. */
    DataPanel(FundamentalsContext context, FundamentalsModel model, Object item)
    {
        this.context = context;
        this.model = model;
        this.item = item;
    }

    public FundamentalsModel getModel()
    {
        return model;
    }

    public Object getItem()
    {
        return item;
    }

    /** Drops the panel's content and its model once the summary no longer shows it. */
    public void release()
    {
        removeAll();
        model = null;
    }
}
