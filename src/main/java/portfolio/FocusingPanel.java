/*
 * An empty class with no members; instances carry no state.
 */
package portfolio;

public class FocusingPanel {
}
