/*
 * Callback contract: matches filters items, accept receives them, and onStart, onStop and onFinish
 * are lifecycle hooks.
 */
package jutils.thread;

public interface ItemHandler {

    boolean matches(Object item);

    void onStop();

    void onStart();

    void onFinish();

    void accept(Object item);
}
