/*
 * Declares a public class with no members, so it does nothing itself.
 */
package feature.clearing;

public class PopupListener {
}
