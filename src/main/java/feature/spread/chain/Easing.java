/*
 * Declares an empty public class with no fields or methods.
 */
package feature.spread.chain;

public class Easing {
}
