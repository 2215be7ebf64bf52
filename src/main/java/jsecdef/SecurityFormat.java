/*
 * Declares SecurityFormat, an interface adding nothing to what ComboSpec declares.
 */
package jsecdef;

public interface SecurityFormat extends ComboSpec {
}
