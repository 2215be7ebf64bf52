package jclient;

/** Told the answer of a yes/no choice (a toggle's new selection). */
public interface BooleanCallback {
    void done(boolean isSelected);
}
