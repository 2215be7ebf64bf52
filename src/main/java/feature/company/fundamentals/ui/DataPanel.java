package feature.company.fundamentals.ui;

import javax.swing.JPanel;

import feature.company.fundamentals.logic.FundamentalsContext;
import feature.company.fundamentals.logic.FundamentalsModel;

/** The panel of one fundamentals section in the summary. */
public class DataPanel extends JPanel
{
    /** The item is the summary's data type, or one of its sections. */
    DataPanel(FundamentalsContext context, FundamentalsModel model, Object item)
    {
    }

    /** Drops the panel's content once the summary no longer shows it. */
    public void release()
    {
        removeAll();
    }
}
