/*
 * An empty class with no fields, methods or constructors declared.
 */
package generictick;

public class TickTag {
}
