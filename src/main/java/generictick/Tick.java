/*
 * An empty marker class with no fields or behavior.
 */
package generictick;

public class Tick {
}
