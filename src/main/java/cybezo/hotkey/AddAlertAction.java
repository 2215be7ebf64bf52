/*
 * A class with no fields or methods; constructing one sets up nothing.
 */
package cybezo.hotkey;

public class AddAlertAction {
}
