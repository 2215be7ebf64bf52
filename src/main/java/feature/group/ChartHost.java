package feature.group;

import jclient.AppContext;

import trader.common.HelpLink;
import trader.common.TitleButtonIcon;

/**
 * A grouped window that shows market data for its contract and keeps its settings.
 */
public abstract class ChartHost extends GroupWindow {
    public ChartHost(AppContext context, String title, String name, TitleButtonIcon icon, HelpLink helpLink) {
        super(context, title, name, icon, helpLink);
    }

    /** The size the window opens with; null leaves it as it is. */
    public java.awt.Dimension getDefaultSize() {
        return null;
    }

    /**
     * Saves the window's state into the configuration; subclasses add their tables' state.
     */
    public void scrapeSettings2() {
        saveWindowState();
    }

    /**
     * Applies the saved settings to the window's parts: the base window takes its default size (the
     * window settings keep no bounds), subclasses apply their tables' settings.
     */
    public void applySettings2() {
        if (getDefaultSize() != null)
            setSize(getDefaultSize());
    }
}
