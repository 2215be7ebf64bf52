package jclient;

import belvalio.OrderDefault;
import belvalio.OrderDefaultLink;

import jalrotor.AccountSummary;

import talrenex.PositionBook;

import trader.rebalance.RebalanceWindowFactory;

/**
 * The session's account pages (one AccountInfo page per account tab of the main window) and the
 * rebalance window factory that works on their accounts.
 */
public class Accounts {
    private final AppContext context;
    private RebalanceWindowFactory manager;

    public Accounts(AppContext context) {
        this.context = context;
    }

    public int getCount() {
        return context.getPageList().size();
    }

    /** The page at the index of the session's page list. */
    public AccountInfo getAccount(int index) {
        return context.getPageList().getAt(index);
    }

    /** The page that made the request (the factory's primary id is its place in the page list, its tab id); null when no open page has it. */
    public AccountInfo getAccount(RequestFactory request) {
        PageList pages = context.getPageList();
        int index = request.getPrimaryId();
        return index >= 0 && index < pages.size() ? pages.getAt(index) : null;
    }

    /** The code of the session's current account. */
    public String getAccountCode() {
        return context.getCurrentAccount();
    }

    /** The session's one rebalance window factory, made on first use. */
    public synchronized RebalanceWindowFactory getManager() {
        if (manager == null) {
            manager = new RebalanceWindowFactory(context);
        }
        return manager;
    }

    /** The default account's position in the contract; Double.MAX_VALUE when the account has none loaded. */
    public double getPositionSize(Contract2 contract) {
        PositionBook book = context.getPositionBooks().getPositionBook(context.getDefaultAccountSpec());
        return book == null ? Double.MAX_VALUE : book.getPositionTotal(contract.getConid());
    }

    /** The default size of the session's root order preset; Double.MAX_VALUE while no presets are read. */
    public double getDefaultQuantity() {
        OrderDefaultLink root = context.getOrderDefaultSet() == null ? null : context.getOrderDefaultSet().getRootLink();
        OrderDefault preset = root == null ? null : root.getOrderDefault();
        return preset == null ? Double.MAX_VALUE : preset.getDefaultSize();
    }

    /** The account's summary in its base currency; null until the account feed has sent it. */
    public AccountSummary getBaseSummary() {
        String base = context.getPortfolio().getBaseCurrency();
        return base == null ? null : context.getPortfolio().getSummary(base);
    }

    /** The account's summary in the currency (with its exchange rate to the base); null when none was sent. */
    public AccountSummary getSummary(String currency) {
        return context.getPortfolio().getSummary(currency);
    }
    /** The position book of the account (its positions by contract id); null while the session has none for it. */
    public PositionBook getAccount(jalrotor.def.AccountSpec account) {
        return context.getPositionBooks().getPositionBook(account);
    }
}
