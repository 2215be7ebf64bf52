/*
 * A class with no fields or methods, so it holds no state.
 */
package feature.selector;

public class RefreshTask {
}
