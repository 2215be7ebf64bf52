/*
 * Scrolls the panel's scroll pane back to its minimum on both axes. The text card is repainted
 * only if a bar actually moved, which is why each value is compared before setValue. Example: a
 * vertical value of 120 with minimum 0 sets needRefresh; bars already at their minimum cause no
 * repaint.
 */
package feature.company.fundamentals.ui;

import javax.swing.BoundedRangeModel;

class ScrollResetTask implements Runnable
{
    ScrollResetTask(FundamentalsPanel panel)
    {
        this.panel = panel;
    }

    @Override public void run()
    {
        boolean needRefresh = false;

        BoundedRangeModel vertModel = FundamentalsPanel.getScrollPane(this.panel).getVerticalScrollBar().getModel();
        needRefresh |= vertModel.getValue() != vertModel.getMinimum();
        vertModel.setValue(vertModel.getMinimum());

        BoundedRangeModel horzModel = FundamentalsPanel.getScrollPane(this.panel).getHorizontalScrollBar().getModel();
        needRefresh |= horzModel.getValue() != horzModel.getMinimum();
        horzModel.setValue(horzModel.getMinimum());

        if (needRefresh)
        {
            FundamentalsPanel.getTextCard(this.panel).repaint();
        }
    }

    final FundamentalsPanel panel;
}
