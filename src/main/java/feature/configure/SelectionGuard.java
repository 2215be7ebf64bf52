package feature.configure;

/**
 * Decides whether a given configuration node is accepted.
 */
public interface SelectionGuard {
    public boolean accept(ConfigNode node);
}
