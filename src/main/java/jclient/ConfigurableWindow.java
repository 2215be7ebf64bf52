package jclient;

/**
 * A window that takes part when the configuration opens over it: it is told before the
 * configuration tree reloads and again after.
 */
public interface ConfigurableWindow {

    void beginConfiguration();

    void endConfiguration();
}
