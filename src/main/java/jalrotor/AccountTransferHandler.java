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

/**
 * Drag source for the portfolio table; exports text and never accepts drops.
 */
public class AccountTransferHandler extends TransferHandler
{
   /**
    * Every exported string starts with this prefix, so receivers can recognize drags from this
    * window.
    */
   public static final String PREFIX = "FromAccFrame ";

   public AccountTransferHandler()
   {
   }

   protected Transferable createTransferable(JComponent jcomponent)
   {
      JTable jtable = (JTable)jcomponent;
      int i = jtable.getSelectedRow();
      PortfolioTableModel portfoliotablemodel = ((PortfolioTable)jtable).portfolioModel();
      // No selection, an out-of-range row or a header row exports only the prefix.
      if (i < 0 || i >= portfoliotablemodel.getRowCount() || portfoliotablemodel.getRow(i).isHeader())
      {
         return new StringSelection("FromAccFrame ");
      } else
      {
         PortfolioRow portfoliorow = (PortfolioRow) portfoliotablemodel.getRow(i);
         int j = (int) portfoliorow.getValue();
         StringBuffer stringbuffer = new StringBuffer();
         stringbuffer.append("FromAccFrame ");
         stringbuffer.append(portfoliorow.getOwner().getSymbol());
         stringbuffer.append(" ");
         stringbuffer.append(j);
         return new StringSelection(stringbuffer.toString());
      }
   }

   public boolean canImport(JComponent jcomponent, DataFlavor adataflavor[])
   {
      return false;
   }

   public int getSourceActions(JComponent jcomponent)
   {
      // 1 is TransferHandler.COPY, so copy is the only allowed action.
      return 1;
   }

   /**
    * After any drag, the selection is cleared and the whole table is redrawn.
    */
   protected void exportDone(JComponent jcomponent, Transferable transferable, int i)
   {
      JTable jtable = (JTable)jcomponent;
      PortfolioTableModel portfoliotablemodel = ((PortfolioTable)jtable).portfolioModel();
      jtable.clearSelection();
      portfoliotablemodel.fireTableDataChanged();
   }
}
