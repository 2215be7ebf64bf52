package norveza;

import javax.swing.SwingUtilities;

import jclient.Contract2;
import jclient.DeepRecord;
import jclient.MarketData;

/**
 * One click trader: the controller of its ladder and the account it trades for. Quote and depth
 * updates of its contract bring the ladder up to date through its refresh task.
 */
public class ClickTrader {
    private final ClickTraderController controller;
    private final String account;
    private final Runnable refreshTask;

    public ClickTrader(ClickTraderController controller, String account) {
        this.controller = controller;
        this.account = account;
        this.refreshTask = new ClickTraderRefreshTask(controller);
    }

    public ClickTraderController getController() {
        return controller;
    }

    public String getAccount() {
        return account;
    }

    static Runnable refreshTaskOf(ClickTrader trader) {
        return trader.refreshTask;
    }

    /** A depth or order update of a contract: the ladder of the traded contract is refreshed. */
    static void onOrder(ClickTrader trader, Contract2 contract, DeepRecord record, Integer event) {
        trader.refreshFor(contract);
    }

    /** A quote of a contract: the ladder of the traded contract is refreshed. */
    static void onQuote(ClickTrader trader, Contract2 contract, MarketData data) {
        trader.refreshFor(contract);
    }

    private void refreshFor(Contract2 contract) {
        if (contract == controller.getContract())
            SwingUtilities.invokeLater(refreshTask);
    }

    /** The window that shows this click trader; its dialogs open over it. */
    private ClickTraderWindow ownerFrame;

    public ClickTraderWindow getOwnerFrame() {
        return ownerFrame;
    }

    public void setOwnerFrame(ClickTraderWindow ownerFrame) {
        this.ownerFrame = ownerFrame;
    }
}
