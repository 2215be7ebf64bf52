/*
 * Ordered list of Contract objects with lookup by a composite key and renumbering of ranks by
 * position.
 */
package scanner;

import java.util.Iterator;
import java.util.Vector;

import jutils.StringUtils;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

@SuppressWarnings("serial")
public class Contracts extends Vector
implements ListOfXmlables, DontObfuscate {

    /**
     * Items read into this list are Contract instances.
     */
    public Class getItemClass() { return Contract.class; }

    public String getItemPackage() { return null; }

    /**
     * Constructs an empty list.
     */
    public Contracts() { super(); }

    /**
     * Constructs an empty list with the given initial capacity.
     */
    public Contracts(final int initialCapacity) { super(initialCapacity); }

    public Contract findContract(
            final int cid,
            final String symbol,
            final String underCompSet)
    {
        for (final Iterator it = iterator(); it.hasNext();) {
            final Contract con = (Contract)it.next();
                // A contract matches only when id, legs text and under-comp text all agree with
                // the arguments. The first match in list order is returned, or null if none
                // matches.
                if (cid != con.getContractID()) { continue; }
                if (!StringUtils.equal(symbol, con.getLegs())) { continue; }
                if (!StringUtils.equal(
                        underCompSet, con.getUnderComp()))
                { continue; }
                return con;
            }

        return null;
    }

    /** sets each contract's rank to its position in the list, counting from 0. */
    public void renumberIds() {
        for (int i = 0; i < size(); i++) {
            final Contract con = (Contract) get(i);
            con.setRank(i);
        }
    }


    @Override
    public void removeRange(final int fromIndex, final int toIndex) {
        super.removeRange(fromIndex, toIndex);
    }
}
