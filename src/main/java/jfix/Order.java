/*
 * Declares a class with no members, so an instance holds no state and equals only itself.
 */
package jfix;

public class Order {
}
