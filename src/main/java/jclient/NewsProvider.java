/*
 * A named on/off flag: enable and disable set it, isEnabled reads it, and none of these take a
 * lock.
 */
package jclient;

/** One news source, on until it is disabled. */
public class NewsProvider {
    private final String name;
    /**
     * It starts true, so a new provider counts as on before any call.
     */
    private boolean enabled = true;

    NewsProvider(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }
}
