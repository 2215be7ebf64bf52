package scanner;

/**
* Instrument group list of the scanner parameters.
*/
public class InstrumentGroupList extends ScannerList<InstrumentGroup>
{
    @Override
    public Class getItemClass()
    {
        return InstrumentGroup.class;
    }

    @Override
    public String getTitle()
    {
        return null;
    }
}
