package jhelp;

/**
 * The action that ran, as passed to an ActionObserver.
 */
public interface ActionRef {
    Object getTarget();
}
