package scanner;

import java.awt.Component;

import trader.common.ValidationException;

/**
* One of the scanner page's input models (instrument, type, count, message, query, table, option):
* each shows its values in a component, and the page refreshes, reloads and checks it.
*/
public abstract class ScannerModel
{
    /**
     * Shows the current values of the page's content again.
     */
    public abstract void refresh();

    /**
     * Reads its choices again from the scanner parameters, then shows them.
     */
    public abstract void reload();

    /**
     * The component an error about this model's input is shown at.
     */
    public abstract Component getComponent();

    /**
     * Throws when the input is not valid for a query.
     */
    public abstract void checkInput(boolean postAmbleEnabled) throws ValidationException;

    /**
     * Shows the current values of the page's content again (as refresh does).
     */
    public void update()
    {
        refresh();
    }
}
