/*
 * Shows a row id in a label at the top and keeps the row handler it was last given; destroy clears
 * both and removes every child, the label included.
 */
package feature.yieldoptimizer.details;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import feature.yieldoptimizer.tables.MaximizerSBLTable;
import feature.yieldoptimizer.tables.SblRowHandler;

/** Shows which row's details are open. */
public class DetailsPanel extends JPanel
{
   private final JLabel idLabel = new JLabel();
   private SblRowHandler handler;

   public DetailsPanel()
   {
      super(new BorderLayout());
      add(idLabel, BorderLayout.NORTH);
   }

   public void update(String id)
   {
      // A null id shows as an empty label.
      idLabel.setText(id == null ? "" : id);
   }

   public void update(SblRowHandler handler, MaximizerSBLTable table, boolean refresh)
   {
      this.handler = handler;
      // The handler is stored either way; only a refresh lays the panel out again and repaints it.
      if (refresh)
      {
         revalidate();
         repaint();
      }
   }

   public void destroy()
   {
      handler = null;
      idLabel.setText("");
      removeAll();
   }
}
