/*
 * Filters security definitions against one contract: an instrument passes only when the contract
 * is an EFP-eligible stock and the instrument itself is listed on "ONE" and quoted in "USD".
 */
package feature.company.fundamentals.ui;

import jclient.Contract2;

import jsecdef.SecDef;
import jsecdef.SecDefFilter;

class CurrencyFilter implements SecDefFilter
{
  /**
   * The contract whose type decides whether anything can pass; the instruments themselves are
   * checked only on exchange and currency.
   */
  private final Contract2 entry;
  //---------------------------------------------------------------------------------------------------------------------
  CurrencyFilter(Contract2 p_Item)
  {
    entry = p_Item;
  }
  //---------------------------------------------------------------------------------------------------------------------
  public boolean accept(SecDef item)
  {
    boolean l_Result = false;

    // A contract that is not a stock, or not EFP-eligible, rejects every instrument whatever its
    // exchange or currency.
    if(entry.isStock())
    {
      if(entry.isEfpEligible())
      {
        // only instruments on "ONE" quoted in "USD" are accepted
        if(isPrimaryMatch(item))
        {
          l_Result = true;
        }
        else
        {
          if(isSecondaryMatch(item))
          {
            return true;
          }
        }
      }
    }
    return l_Result;
  }
  //----------------------------------------------------------------------------------------------------------------------
  private static boolean isPrimaryMatch(SecDef p_Item)
  {
    // The literal is the receiver of equals, so the comparison is case-sensitive and a SecDef with
    // a null exchange or currency is rejected rather than throwing.
    return "ONE".equals(p_Item.getExchange()) && "USD".equals(p_Item.getCurrency());
  }
  //---------------------------------------------------------------------------------------------------------------------
  private static boolean isSecondaryMatch(SecDef p_Item)
  {
    return "ONE".equals(p_Item.getExchange()) && "USD".equals(p_Item.getCurrency());
  }
  //---------------------------------------------------------------------------------------------------------------------
}
