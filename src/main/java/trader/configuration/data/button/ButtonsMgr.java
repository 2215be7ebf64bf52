package trader.configuration.data.button;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The order buttons of a tool, and whether its hidden buttons are shown. Observers hear of each
 * change.
 */
public class ButtonsMgr {
    private final ArrayList buttons = new ArrayList();
    private final transient ArrayList observers = new ArrayList();
    private final transient Observable source = new Observable();
    private boolean hiddenShown;
    private boolean active = true;

    /** The buttons, in order; callers add to the list. */
    public List getButtons() {
        return buttons;
    }

    public boolean hasButtons() {
        return !buttons.isEmpty();
    }

    /** Without buttons yet, the defaults become the buttons. */
    public void setDefaults(List defaults) {
        if (buttons.isEmpty() && defaults != null) {
            buttons.addAll(defaults);
            notifyObservers();
        }
    }

    public boolean isHiddenShown() {
        return hiddenShown;
    }

    public void setHiddenShown(boolean shown, boolean notify) {
        hiddenShown = shown;
        if (notify)
            notifyObservers();
    }

    /** A manager is in use while it has buttons and the user has not switched them off. */
    public boolean isEnabled() {
        return active && hasButtons();
    }

    public synchronized void addObserver(Observer observer) {
        if (!observers.contains(observer))
            observers.add(observer);
    }

    public synchronized void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public void notifyObservers() {
        Object[] list;
        synchronized (this) {
            list = observers.toArray();
        }
        for (int i = 0; i < list.length; i++)
            ((Observer) list[i]).update(source, this);
    }

    /** The first button whose action is of the class; null when none is. */
    public ConfigurableButton findButton(Class actionClass) {
        for (int i = 0; i < buttons.size(); i++) {
            Object button = buttons.get(i);
            if (button instanceof ConfigurableButton && actionClass.isInstance(((ConfigurableButton) button).getAction()))
                return (ConfigurableButton) button;
        }
        return null;
    }

    /** Switches the buttons on or off. */
    public void setActive(boolean active, boolean notify) {
        this.active = active;
        if (notify)
            notifyObservers();
    }
}
