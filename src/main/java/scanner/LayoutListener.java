package scanner;

import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;

import jcolumn.Layout;

/**
 * The scanner layout upgrade: once the new scanner layout is loaded, a default scanner layout that
 * the user never changed (its columns are still those of the packed default) takes the new
 * layout's columns.
 */
public class LayoutListener implements Observer
{
    final ScannerManager manager;
    private final Layout defaultLayout;
    private final Layout packedDefault;
    private final Layout newLayout;

    public LayoutListener(ScannerManager manager, Layout defaultLayout, Layout packedDefault, Layout newLayout)
    {
        this.manager = manager;
        this.defaultLayout = defaultLayout;
        this.packedDefault = packedDefault;
        this.newLayout = newLayout;
    }

    public void update(Observable layout, Object arg)
    {
        newLayout.removeLayoutObserver(this);
        if (Arrays.equals(defaultLayout.getTickerColumns().getIds(), packedDefault.getTickerColumns().getIds()))
        {
            defaultLayout.merge(newLayout);
        }
    }
}
