package scanner;

import java.util.Vector;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The values a combo setting offers; the first is its default.
 */
public class ValueList
        extends Vector
        implements DontObfuscate, ListOfXmlables
{
    @Override
    public Class getItemClass() { return Value.class; }
}
