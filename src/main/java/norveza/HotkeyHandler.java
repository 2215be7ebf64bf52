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
}
