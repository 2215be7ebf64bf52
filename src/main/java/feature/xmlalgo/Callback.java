package feature.xmlalgo;

/**
 * A deferred step, run when what it waits for is ready.
 */
public interface Callback {
    void execute();
}
