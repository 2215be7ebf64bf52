/*
 * An empty public class that holds no state and defines no behaviour.
 */
package feature.clearing;

public class GradientBorder {
}
