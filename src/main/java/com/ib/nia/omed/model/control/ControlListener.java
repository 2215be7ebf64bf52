package com.ib.nia.omed.model.control;

/** Told when a control is switched on or off. */
public interface ControlListener {
    void setControlEnabled(Control control, boolean enabled);
}
