package norveza;

/** The hotkey handling of one click trader: it acts through the trader's controller. */
public class HotkeyHandler {
    private final ClickTraderController controller;

    public HotkeyHandler(ClickTraderController controller) {
        this.controller = controller;
    }

    public ClickTraderController getController() {
        return controller;
    }

    /** The order the hotkeys act on; null while none is chosen. */
    private jclient.Order action;

    public jclient.Order getAction() {
        return action;
    }

    public void setAction(jclient.Order action) {
        this.action = action;
    }

    /** The hotkeys act while their click trader is the one the user works in. */
    public boolean isActive() {
        return controller.isActive();
    }
}
