package jutils;

/** Hears of each change event of a source. */
public interface ChangeListener<T> {
    void onEvent(T event);
}
