package scanner;

/**
* Instrument list of the scanner parameters.
*/
public class InstrumentList extends ScannerList<Instrument>
{
    @Override
    public Class getItemClass()
    {
        return Instrument.class;
    }

    @Override
    public String getTitle()
    {
        return null;
    }
}
