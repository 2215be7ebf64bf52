package feature.dividends;

import trader.common.factory.FactoryWindow;
import trader.common.factory.WindowHandle;

/** The dividends editor's window. */
public class DividendsWindow extends WindowHandle implements FactoryWindow
{
    /** Shows the window again and brings it to the front. */
    public void showWindow()
    {
        setVisible(true);
        toFront();
    }

    /** Closes the editor: hides the window and releases it. */
    public void onClose()
    {
        setVisible(false);
        dispose();
    }
}
