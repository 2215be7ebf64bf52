/*
 * A Position keyed by a symbol string instead of conId and account: equality and hashing use only
 * the symbol, and copyFromSymbol copies the inherited values and then the symbol.
 */
package app.portfolio;

import jutils.StringUtils;

public class SymbolPosition extends Position
{
   /**
    * Must be non-null for hashCode; equals compares it through StringUtils.areEqual.
    */
   private String   symbol;   // key

   @Override
   public boolean isSymbolBased()
      {
      return true;
      }
   
   public String getSymbol()
   {
      return symbol;
   }

   public String getSymbolKey()
   {
      return symbol;
   }

   public SymbolPosition(String symbol)
   {
      this.symbol = symbol;
   }
   
   public void copyFromSymbol(SymbolPosition pos)
   {
      // copyFrom leaves conId and account untouched, so only the symbol is taken over as identity
      // here.
      copyFrom(pos);
      symbol = pos.getSymbol();
   }
   
/*---  equality  ---------------------------------------------------*/
   
   public int hashCode()
   {
      return symbol.hashCode();
   }

   
   public boolean equals(Object obj)
   {
      if (!Position.skipChecks)
         {
         if (obj == this)
            {
            return true;
            }
         }
      if (!Position.skipChecks)
         {
         if (!(obj instanceof SymbolPosition))
            {
            return false;
            }
         }
      SymbolPosition pos = (SymbolPosition)obj;
      // Only the symbol counts, so positions with different conIds or accounts are equal when
      // their symbols match.
      return StringUtils.areEqual(getSymbolKey(), pos.getSymbolKey());
   }
   
/*---  debug dump  -------------------------------------------------*/

   public String toString()
   {
      return "symbol=" + symbol + 
             "  pos=" + getRoundedPosition() +
             "  avgCost=" + getAvgCost() +
             "  avgPrice=" + getAvgPrice() +
             "  desc=" + getPositionText();
   }
}
