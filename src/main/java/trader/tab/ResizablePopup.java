/*
 * A TabItem that only hands its content to TabItem and keeps every default hook.
 */
package trader.tab;

public class ResizablePopup extends TabItem {
    public ResizablePopup(Object content) {
        super(content);
    }
}
