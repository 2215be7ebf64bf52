/*
 * A public class with no members; it holds no state.
 */
package feature.company;

public class ListStyler {
}
