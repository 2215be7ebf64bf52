package feature.messages;

public class ResizablePopup extends MessageSettings {
    public ResizablePopup(int id, Object arg1) {
        super(id, arg1);
    }
}
