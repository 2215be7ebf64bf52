package scanner;

import java.util.Iterator;
import java.util.Vector;

import jutils.StringUtils;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The column sets of the scanner parameters.
 */
public class ColumnSets
        extends Vector
        implements DontObfuscate, ListOfXmlables
{
    @Override
    public Class getItemClass() { return ColumnSet.class; }

    @Override
    public String getItemPackage() { return ColumnSets.class.getPackage().getName(); }

    /** The set of that name; null when there is none. */
    public ColumnSet find(String name)
    {
        for (Iterator it = iterator(); it.hasNext();)
        {
            ColumnSet set = (ColumnSet) it.next();
            if (StringUtils.equal(name, set.getName()))
                return set;
        }
        return null;
    }
}
