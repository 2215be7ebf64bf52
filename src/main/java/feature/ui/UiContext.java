/*
 * An empty class: it declares no fields or methods of its own.
 */
package feature.ui;

public class UiContext {
}
