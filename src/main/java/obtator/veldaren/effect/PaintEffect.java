/*
 * Declares an empty public class with no fields or methods.
 */
package obtator.veldaren.effect;

public class PaintEffect {
}
