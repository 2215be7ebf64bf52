/*
 * Declares an empty public class: no fields, methods or supertype beyond Object.
 */
package feature.clearing;

public class ComboPopupView {
}
