package norveza;

import jclient.Contract2;

/** Drives one click trader: the contract it trades and the price ladder that shows it. */
public class ClickTraderController {
    private final Contract2 contract;
    private final ClickTraderModel tableModel;
    private boolean active;

    public ClickTraderController(Contract2 contract) {
        this.contract = contract;
        this.tableModel = new ClickTraderModel(this, null);
    }

    public Contract2 getContract() {
        return contract;
    }

    public ClickTraderModel getTableModel() {
        return tableModel;
    }

    /** Centres the ladder on the current price. */
    public void onCenter() {
        tableModel.recenter();
    }

    /** Makes this the trader that the user works in (a click on its ladder). */
    public void activate() {
        active = true;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Brings the ladder up to date: it is centred again when it has no rows yet or the price has left
     * it, else its rows are redrawn.
     */
    static void refreshState(ClickTraderController controller) {
        ClickTraderModel model = controller.tableModel;
        double price = model.getReferencePrice();
        if (model.isRefreshEnabled() && !Double.isNaN(price) && !model.isShown(price))
            model.recenter();
        else
            model.refresh();
    }

    private final HotkeyHandler hotkeySettings = new HotkeyHandler(this);

    static HotkeyHandler getHotkeySettings(ClickTraderController controller) {
        return controller.hotkeySettings;
    }
}
