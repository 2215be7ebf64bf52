/*
 * Subclasses Easing, adding no members of its own.
 */
package feature.selector.menu;

public class TargetMoveListener extends Easing {
}
