package feature.company.fundamentals.ui;

import javax.swing.JComponent;

import feature.company.fundamentals.logic.FundamentalsContext;

import trader.option.gui.OptionTraderWindow;

/** The option trader card of the fundamentals window; it is live only while active. */
public class OptTraderPanel extends JComponent
{
    private final OptionTraderWindow optionWindow = new OptionTraderWindow();
    private FundamentalsContext context;
    private boolean active;
    private boolean liveUpdates;

    OptTraderPanel(FundamentalsContext context)
    {
        this.context = context;
    }

    public OptionTraderWindow getOptionWindow()
    {
        return optionWindow;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public void setLiveUpdates(boolean liveUpdates)
    {
        this.liveUpdates = liveUpdates;
    }

    public void dispose()
    {
        active = false;
        removeAll();
        context = null;
    }
}
