package feature.group;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

import belvalio.WindowConfiguration;

import jclient.AppContext;

import trader.common.HelpLink;
import trader.common.TitleButtonIcon;

/**
 * A grouped window kept under its title: its settings are the window settings of that name, and
 * it opens where a window of that name was last stored in the session, else at its default size.
 */
public class GroupedFrame extends GroupWindow {
    /** The bounds stored by window name, for the session (the window settings keep no bounds). */
    private static final Map storedBounds = new HashMap();

    public GroupedFrame(AppContext context, String title, TitleButtonIcon icon, HelpLink helpLink) {
        super(context, title, title, icon, helpLink);
    }

    public void setWindowTitle(String title) {
        setTitle(title);
    }

    /** The size the window opens with when none was stored; null leaves it as it is. */
    public Dimension getDefaultSize() {
        return null;
    }

    public WindowConfiguration getConfiguration() {
        return getWindowConfiguration();
    }

    /** Keeps the window's bounds under its name, for the next window of that name. */
    public void storeBounds() {
        synchronized (storedBounds) {
            storedBounds.put(getName(), getBounds());
        }
    }

    /** Puts the window where one of its name was stored, else gives it its default size. */
    public void applyConfiguration() {
        Rectangle stored;
        synchronized (storedBounds) {
            stored = (Rectangle) storedBounds.get(getName());
        }
        if (stored != null) {
            setBounds(stored);
        } else if (getDefaultSize() != null) {
            setSize(getDefaultSize());
        }
    }
}
