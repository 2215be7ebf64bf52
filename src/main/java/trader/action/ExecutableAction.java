/*
 * Declares an interface with no methods, so it demands nothing of implementers.
 */
package trader.action;

public interface ExecutableAction {
}
