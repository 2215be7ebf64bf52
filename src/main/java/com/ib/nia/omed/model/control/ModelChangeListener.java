package com.ib.nia.omed.model.control;

/** Told of each change of the navigator's model. */
public interface ModelChangeListener {
    void onModelChange(ModelChangeListenerIf.ModelChangeType type);
}
