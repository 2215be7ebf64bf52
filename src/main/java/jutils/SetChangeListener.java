package jutils;

/** Told when a set of strings changes: it gets the set as it is now. */
public interface SetChangeListener {
    void setChanged(StringSet newValue);
}
