package feature.messages;

/**
 * Message that asks the user to pick one of several values, in a dialog that can be resized.
 */
public class ResizablePopup extends MessageSettings {
    public ResizablePopup(int id) {
        super(id, 3);
    }
}
