package scanner;

import java.util.ArrayList;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
* Base class of the scanner's item lists (scan types, instruments...) that the scanner
* parameters XML fills item by item: each list names its item class and its title.
*/
public abstract class ScannerList<T extends ScannerListItem>
        extends ArrayList<T>
        implements ListOfXmlables, DontObfuscate
{
    @Override
    public abstract Class getItemClass();

    public abstract String getTitle();
}
