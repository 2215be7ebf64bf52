package jalrotor;

import ji18n.Language;

import jclient.Contract2;
import jclient.OwnerWindow;

import jutils.StringUtils;

/**
 * The balance a DVP transfer of a contract can draw on: the amount of the contract's currency in
 * the summary, rounded; update shows it over the window the transfer was asked from.
 */
public class BalanceField {
    private final OwnerWindow window;
    private final Contract2 contract;
    private final int balance;

    public BalanceField(OwnerWindow window, Contract2 contract, int balance) {
        this.window = window;
        this.contract = contract;
        this.balance = balance;
    }

    public void update() {
        StringUtils.showMessage(window, Language.get("DVP_balance") + " " + contract.getDisplayName() + ": " + balance);
    }
}
