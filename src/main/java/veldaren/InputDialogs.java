package veldaren;

/** Asks the user for texts, as some menus name it: the same as InputDialog. */
public class InputDialogs {
    public static String showInputDialog(Object parent, String message, String initialValue) {
        return InputDialog.ask(parent, message, initialValue);
    }

    /** A file name, starting from the given one; null when the user cancels. */
    public static String askFileName(Object parent, String message, String initialName) {
        return InputDialog.ask(parent, message, initialName);
    }
}
