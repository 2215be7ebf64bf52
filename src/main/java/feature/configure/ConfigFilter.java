package feature.configure;

/**
 * A check on the nodes of the configuration tree, installed as an access rule.
 */
public interface ConfigFilter extends SelectionGuard {
}
