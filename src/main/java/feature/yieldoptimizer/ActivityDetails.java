package feature.yieldoptimizer;

import feature.yieldoptimizer.details.DetailsPanel;
import feature.yieldoptimizer.tables.MaximizerSBLTable;
import feature.yieldoptimizer.tables.SblRowHandler;

/**
 * The details of the selected stock loan row under the company table: shown while the table holds
 * rows, taken away when it holds none. It is active while it is being laid out.
 */
public class ActivityDetails
{
   private final OptimizerPanel owner;

   private final DetailsPanel panel;

   private boolean active;

   /** A null panel makes one of its own. */
   public ActivityDetails(OptimizerPanel owner, DetailsPanel panel)
   {
      this.owner = owner;
      this.panel = panel == null ? new DetailsPanel() : panel;
   }

   public boolean isActive()
   {
      return active;
   }

   public void update(boolean loaded, SblRowHandler handler, MaximizerSBLTable table)
   {
      active = true;
      try
      {
         CompanyPanel company = owner.getCompanyPanel();
         company.remove(panel);
         if (loaded)
         {
            panel.update(handler.getDetails().getId());
            panel.update(handler, table, true);
            company.add(panel);
         }
         company.revalidate();
         company.repaint();
      }
      finally
      {
         active = false;
      }
   }
}
