package feature.selector;

/**
 * What adding a feature listener hands back: running it removes that listener again. Callers
 * name the removal run, cancel or remove.
 */
public abstract class Runnable implements java.lang.Runnable {
    public void cancel() {
        run();
    }

    public void remove() {
        run();
    }
}
