/*
 * Declares an empty public class with no fields or methods.
 */
package belvalio;

public class ClickTraderContent {
}
