/*
 * Drag support for a PortfolioTable. Exporting builds a plain-text selection from the selected
 * row, and imports are refused. After each export the selection is cleared and the model is
 * refreshed.
 */
package jalrotor;

import jalrotor.portfolio.PortfolioRow;
import jalrotor.portfolio.PortfolioTable;
import jalrotor.portfolio.PortfolioTableModel;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;

public class AccountTransferHandler extends TransferHandler
{
   /**
    * Every exported string starts with this marker, even when no data row is selected.
    */
   public static final String PREFIX = "FromAccFrame ";

   public AccountTransferHandler()
   {
   }

   protected Transferable createTransferable(JComponent c)
   {
      JTable table = (JTable)c;
      int selected = table.getSelectedRow();
      PortfolioTableModel model = ((PortfolioTable)table).portfolioModel();
      // An out-of-range selection, including -1 when nothing is selected, and a header row both
      // export only the prefix.
      if (selected < 0 || selected >= model.getRowCount() || model.getRow(selected).isHeader())
      {
         return new StringSelection(PREFIX);
      } else
      {
         PortfolioRow row = model.getRow(selected);
         // The cast truncates toward zero, so a value of 12.7 exports as 12, giving the prefix,
         // the symbol, a space and 12.
         int value = (int) row.getValue();
         StringBuffer text = new StringBuffer();
         text.append(PREFIX);
         text.append(row.getOwner().getSymbol());
         text.append(" ");
         text.append(value);
         return new StringSelection(text.toString());
      }
   }

   /**
    * Always refuses drops, so this handler works only as a drag source.
    */
   public boolean canImport(JComponent c, DataFlavor flavors[])
   {
      return false;
   }

   public int getSourceActions(JComponent c)
   {
      // Copy is the only allowed action.
      return COPY;
   }

   protected void exportDone(JComponent c, Transferable data, int action)
   {
      JTable table = (JTable)c;
      PortfolioTableModel model = ((PortfolioTable)table).portfolioModel();
      // Runs after each export, whatever the action, and fires a full data change after clearing
      // the selection.
      table.clearSelection();
      model.fireTableDataChanged();
   }
}
