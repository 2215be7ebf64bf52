/*
 * Declares an empty public class with no fields or methods.
 */
package jalrotor.portfolio;

public class ConstructorMarker {
}
