package com.ib.nia.omed.util;

import com.ib.nia.omed.model.control.Control;
import com.ib.nia.omed.model.control.ControlListener;

import java.util.ArrayList;
import java.util.List;

/**
 * An on/off control. A toggle under a parent is on only while its parent is on too; each switch
 * tells the listeners of the state now in force.
 */
public class Toggle extends Control {
    private final Toggle parent;
    private final List listeners = new ArrayList();
    private boolean active;

    public Toggle(Toggle parent) {
        this.parent = parent;
    }

    public void addListener(ControlListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public boolean isActive() {
        return active && (parent == null || parent.isActive());
    }

    public void setActive(boolean active) {
        this.active = active;
        ControlListener[] ls = (ControlListener[]) listeners.toArray(new ControlListener[listeners.size()]);
        for (int i = 0; i < ls.length; i++)
            ls[i].setControlEnabled(this, isActive());
    }
}
