package feature.company.fundamentals.ui;

import java.awt.Graphics;

import javax.swing.JComponent;

import feature.company.fundamentals.logic.FundamentalsContext;

/** The chart card of the fundamentals window; the document draws it where its chart keyword stands. */
public class ChartPanel2 extends JComponent
{
    ChartPanel2(FundamentalsContext context)
    {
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
        removeAll();
    }
}
