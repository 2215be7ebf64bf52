package feature.yieldoptimizer.details;

import javax.swing.JPanel;

/** The details of a yield row; refreshed when the row's rates change. */
public class YieldDetailsPanel extends JPanel
{
   public void refresh()
   {
      revalidate();
      repaint();
   }
}
