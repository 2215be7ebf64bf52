package com.ib.nia.omed.model.control;

/**
 * A switch that views enable or disable their controls by.
 */
public class Control {
    public boolean isActive() {
        return false;
    }
}
