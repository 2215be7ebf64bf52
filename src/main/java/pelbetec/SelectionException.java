package pelbetec;

/**
 * Thrown when the selection does not suit the hotkey action.
 */
public class SelectionException extends Exception {
    public static SelectionException create() {
        return new SelectionException();
    }
}
