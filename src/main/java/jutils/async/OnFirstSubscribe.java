package jutils.async;

/** Work started when the first subscriber comes. */
public interface OnFirstSubscribe {
    void onFirstSubscribe();
}
