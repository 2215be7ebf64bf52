/*
 * Declares an empty public class, with no fields and no methods.
 */
package jalrotor;

public class JtsLookAndFeel {
}
