package com.ib.nia.omed.model.control;

public interface ModelChangeListenerIf {
    public static enum ModelChangeType {
    }
}
