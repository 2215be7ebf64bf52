package scanner;

import java.util.Vector;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The values chosen for the settings of a scan.
 */
public class SettingValueList
        extends Vector
        implements DontObfuscate, ListOfXmlables
{
    @Override
    public Class getItemClass() { return SettingValue.class; }
}
