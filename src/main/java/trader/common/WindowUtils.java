/*
 * Declares an empty class: no fields or methods of its own.
 */
package trader.common;

public class WindowUtils {
}
