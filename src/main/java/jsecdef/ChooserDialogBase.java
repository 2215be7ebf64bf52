/*
 * The constructor accepts a parent and content and stores neither of them.
 */
package jsecdef;

public class ChooserDialogBase {
    public ChooserDialogBase(Object parent, Object content) {
    }
}
