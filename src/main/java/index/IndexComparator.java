/*
 * Orders IndexInfo entries alphabetically by their contract symbol; IndexManager uses it to sort
 * its loaded list once every entry has resolved.
 */
package index;

import java.util.Comparator;

class IndexComparator implements Comparator
{
    final IndexManager manager;

    IndexComparator( IndexManager manager )
    {
        this.manager = manager;
    }

    public int compare( Object c1, Object c2 )
    {
        return compareBySymbol( ( IndexInfo ) c1, ( IndexInfo ) c2 );
    }

    public int compareBySymbol( IndexInfo c1, IndexInfo c2 )
    {
        return c1.getContract().getSymbol().compareTo( c2.getContract().getSymbol() );
    }
}
