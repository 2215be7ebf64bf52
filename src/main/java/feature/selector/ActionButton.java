/*
 * An empty class: it has no fields or methods beyond Object's.
 */
package feature.selector;

public class ActionButton {
}
