package feature.company.fundamentals.ui;

import java.awt.Graphics;

import javax.swing.JComponent;

import feature.company.fundamentals.logic.FundamentalsContext;
import feature.company.fundamentals.logic.FundamentalsEvent2;
import feature.company.fundamentals.logic.FundamentalsListener;
import feature.company.fundamentals.types.FundamentalsType;

/** The chart card of the fundamentals window; the document draws it where its chart keyword stands. */
public class ChartPanel2 extends JComponent
{
    private final FundamentalsContext context;
    private final FundamentalsListener logicListener = new LogicListener(this);

    /** The card follows the window's model from here until dispose. */
    ChartPanel2(FundamentalsContext context)
    {
        this.context = context;
        context.getModel().addListener(logicListener);
    }

    /** The card is drawn again for another company (event 1) and when its chart data changes. */
    static void onLogicEvent(ChartPanel2 panel, FundamentalsEvent2 event)
    {
        if (event.getId() == 1 || event.getId() == FundamentalsType.CHART.getEventId())
        {
            panel.repaint();
        }
    }

    /** Draws the card into the given area of the page. */
    public void paint(Graphics page, int top, int left, int width, int height)
    {
        Graphics g = page.create(left, top, width, height);
        try
        {
            setSize(width, height);
            paint(g);
        }
        finally
        {
            g.dispose();
        }
    }

    public void dispose()
    {
        context.getModel().removeListener(logicListener);
        removeAll();
    }
}
