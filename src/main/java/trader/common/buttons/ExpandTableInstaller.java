/*
 * Adds a TableExpandMouseAdapter to a table. The table's model must be an ExpandableModel, and
 * clicks in the model's expand column then select that row through the controller.
 */
package trader.common.buttons;

import javax.swing.JTable;

import jtable.expandable.ExpandController;
import jtable.expandable.ExpandableModel;

public class ExpandTableInstaller
{
  public static void install(JTable table) {
    ExpandableModel model = (ExpandableModel)table.getModel();
    ExpandController expander = model.getController();
    table.addMouseListener(new TableExpandMouseAdapter(table,model,expander));
  }

}
