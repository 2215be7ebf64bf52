/*
 * Declares a memberless class whose instances differ only by object identity.
 */
package broker.riskfeed;

public class DependencyHandle {
}
