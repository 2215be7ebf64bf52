package feature.destination;

import java.util.ArrayList;
import java.util.List;

/**
 * A destination of an order, named and of a type. The destination an editor shows holds the
 * choices as its children, and tells its callbacks when the user picks one.
 */
public class Destination {
    private final String name;
    private final DestinationType type;
    private final List children = new ArrayList();
    private DestinationAction action = DestinationAction.NONE;
    private DestinationClickAction click = DestinationClickAction.NONE;

    public Destination(String name, DestinationType type) {
        this.name = name == null ? "" : name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public DestinationType getType() {
        return type;
    }

    /** The choices this destination offers, in the order they are shown. */
    public List getChildren() {
        return children;
    }

    /** Adds a choice, unless an equal one is already offered. */
    public void add(Destination child) {
        if (!children.contains(child))
            children.add(child);
    }

    void setCallbacks(DestinationAction action, DestinationClickAction click) {
        this.action = action;
        this.click = click;
    }

    /**
     * The user picked one of the choices: the selection callback is told while it is enabled, the
     * click callback always, each until it is detached.
     */
    public void select(Destination child) {
        if (!action.isDetached() && action.isEnabled())
            action.onSelection(new DestinationSelection(this, child));
        if (!click.isDetached())
            click.changed(new DestinationChange(this, child));
    }

    public boolean equals(Object o) {
        if (!(o instanceof Destination))
            return false;
        Destination other = (Destination) o;
        return name.equals(other.name) && type == other.type;
    }

    public int hashCode() {
        return name.hashCode();
    }

    /** The name, as the editor's list shows it. */
    public String toString() {
        return name;
    }
}
