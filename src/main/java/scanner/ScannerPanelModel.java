package scanner;

/**
 * The scanner page's instrument model in advanced mode: besides the instrument it holds the
 * advanced filter the page's filter panel edits, which an advanced query sends.
 */
public abstract class ScannerPanelModel extends ScannerModel
{
    private final AdvancedFilter advancedFilter = new AdvancedFilter();

    public AdvancedFilter getAdvancedFilter()
    {
        return advancedFilter;
    }
}
