package feature.dividends;

import jclient.AppContext;
import jclient.Contract2;

import trader.common.factory.FactoryWindow;
import trader.common.factory.WindowFactory;

/**
 * Creates the single dividends editor window lazily and routes contracts to it. getWindow builds
 * the window on first use and shows it again when it is hidden, and reset drops the reference so
 * the next call builds a new one.
 */
public class DividendsFactory extends WindowFactory {
    private DividendsWindow window;

    public DividendsFactory(AppContext context) {
        super(context, "Dividends Editor");
    }

    public void reset() {
        window = null;
    }

    public void showUnderlying(Contract2 contract, boolean autoSelect) {
        getWindow().setUnderlying(contract, autoSelect);
    }

    public DividendsWindow getWindow() {
        // A newly created window is returned without calling showWindow; a later call shows it if
        // it is hidden.
        if (!DividendSchedule.bypass && (window == null)) {
            window = new DividendsWindow();
            return window;
        }

        if (!DividendSchedule.bypass && (!window.isVisible())) {
            window.showWindow();
        }

        return window;
    }

    @Override
    public void update() {
    }

    @Override
    public FactoryWindow getCurrentWindow() {
        return window;
    }
}
