package com.ib.nia.omed.model.control;

public interface ModelChangeListenerIf {
    /** What changed in the navigator's model. */
    public static enum ModelChangeType {
        UNDERLYING_SET_CHANGED, TRADING_MODE_CHANGED, DEPTH_ENABLED_CHANGED, UNDEFINED_OPTION_SET_CHANGED
    }
}
