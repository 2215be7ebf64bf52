/*
 * An empty public class in the common package, declaring no members.
 */
package trader.common;

public class Backend {
}
