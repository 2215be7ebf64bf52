package jutils;

/** Hears of each event of one kind (the session's FIX messages, say). */
public interface Listener<T> {
    void onEvent(T event);
}
