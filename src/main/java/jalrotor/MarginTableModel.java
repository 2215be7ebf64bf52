/*
 * Fixed 2-row by 3-column table model over a MarginData. The first column holds row labels. The
 * other two show margin and excess liquidity, current and with portfolio margining, each formatted
 * with the currency appended after a space.
 */
package jalrotor;

import javax.swing.table.AbstractTableModel;

import jfix.MarginData;

import ji18n.Language;

import jutils.StringUtils;

class MarginTableModel extends AbstractTableModel
{
   private final MarginData portfolioData;
   /**
    * Header texts indexed by column; the first header is empty because that column holds the
    * labels.
    */
   private static final String columnNames[] = {
      "", Language.get("Current"), Language.get("WithPortfolioMargining")
   };
   private static final String rowLabels[] = {
      Language.get("Margin"), Language.get("Excess_Liquidity")
   };

   public MarginTableModel(MarginData marginData)
   {
      portfolioData = marginData;
   }

   public int getColumnCount()
   {
      return 3;
   }

   public int getRowCount()
   {
      return 2;
   }

   public Object getValueAt(int i, int j)
   {
      if (j == 0)
      {
         return rowLabels[i];
      }
      else
      {
         // Shifts past the label column, so 0 now means current and 1 means portfolio.
         j--;
      }
      if (j == 0)
      {
         if (i == 0)
         {
            // Row 0 in table column 1 yields the formatted current margin, a space and the
            // currency.
            return StringUtils.formatAmount(portfolioData.getCurrentMargin()) + " " + portfolioData.getCurrency();
         }
         else
         {
            return StringUtils.formatAmount(portfolioData.getCurrentExcessLiquidity()) + " " + portfolioData.getCurrency();
         }
      }
      else
      {
         // Table column 2 lands here, as would any higher index, but getColumnCount reports only 3
         // columns.
         if (i == 0)
         {
            return StringUtils.formatAmount(portfolioData.getPortfolioMargin()) + " " + portfolioData.getCurrency();
         }
         else
         {
            return StringUtils.formatAmount(portfolioData.getPortfolioExcessLiquidity()) + " " + portfolioData.getCurrency();
         }
      }
   }

   public String getColumnName(int i) {
      return columnNames[i];
   }
}
