/*
 * Declares an empty class with no fields or methods, holding no state.
 */
package feature.rollover;

public class RolloverManager {
}
