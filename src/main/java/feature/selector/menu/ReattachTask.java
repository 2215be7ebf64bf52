/*
 * Declares an empty public class with no fields or methods.
 */
package feature.selector.menu;

public class ReattachTask {
}
