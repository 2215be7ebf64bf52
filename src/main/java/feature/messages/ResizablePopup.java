package feature.messages;

/**
 * Message that asks the user to pick one of several values, in a dialog that can be resized.
 */
public class ResizablePopup extends MessageSettings {
    public ResizablePopup(int id) {
        super(id, 3);
    }

    /**
     * Asks for one of the values while the message is on; when it is off, the first value is
     * taken without asking. Returns null when the user declines or there is nothing to pick.
     */
    public Object select(String[] values, String detail) {
        if (values == null || values.length == 0) return null;
        if (!isEnabled()) return values[0];
        return InputMessageDialog.showInputOn(InputMessageDialog.create(this), values, detail);
    }
}
