package feature.company.fundamentals.ui;

import javax.swing.JComponent;

import feature.company.fundamentals.logic.FundamentalsContext;
import feature.company.fundamentals.logic.FundamentalsEvent2;
import feature.company.fundamentals.logic.FundamentalsListener;

import trader.option.gui.OptionTraderWindow;

/** The option trader card of the fundamentals window; it is live only while active. */
public class OptTraderPanel extends JComponent
{
    private final OptionTraderWindow optionWindow = new OptionTraderWindow();
    private FundamentalsContext context;
    private boolean active;
    private boolean liveUpdates;

    private final FundamentalsListener logicListener = new OptionTraderLogicListener(this);

    /** The card follows the window's model from here until dispose. */
    OptTraderPanel(FundamentalsContext context)
    {
        this.context = context;
        context.getModel().addListener(logicListener);
    }

    /** Another company (event 1) is drawn at once while the card is live. */
    static void onLogicEvent(OptTraderPanel panel, FundamentalsEvent2 event)
    {
        if (event.getId() == 1 && panel.active)
        {
            panel.repaint();
        }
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
        if (context != null)
        {
            context.getModel().removeListener(logicListener);
        }
        context = null;
    }
}
