/*
 * Orders Contract2 entries by width through Easing.compare; the raw compare casts both arguments
 * to Contract2, so other types throw ClassCastException.
 */
package trader.common;

import java.util.Comparator;

import jclient.Contract2;

class ContractWidthComparator implements Comparator
{

    public int compareWidths(Contract2 left, Contract2 right)
    {
        return feature.spread.chain.Easing.compare(left.getWidth(), right.getWidth());
    }

      //Comparator interface
      public int compare(Object o1, Object o2)
      {
          return compareWidths((Contract2)o1, (Contract2)o2);
      }

}
