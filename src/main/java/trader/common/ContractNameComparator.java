/*
 * Orders Contract2 entries by the natural ordering of their names; the raw compare casts both
 * arguments, so other types throw ClassCastException.
 */
package trader.common;

import java.util.Comparator;

import jclient.Contract2;

class ContractNameComparator implements Comparator
{

    public int compareNames(Contract2 left, Contract2 right)
    {
        return left.getName().compareTo(right.getName());

    }

      //Comparator interface
      public int compare(Object o1, Object o2)
      {
          return compareNames((Contract2)o1, (Contract2)o2);
      }

}
