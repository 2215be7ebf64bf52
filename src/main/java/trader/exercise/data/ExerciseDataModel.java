package trader.exercise.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.Contract2;
import jclient.MarketData;

import jfix.OptionMoneyInfo;

import jutils.StringUtils;

import talrenex.ContractTrades;
import talrenex.ExecReportElement;
import talrenex.ExecRequest;
import talrenex.PositionBook;
import talrenex.PositionBooks;
import talrenex.Registry;

import trader.exercise.ExerciseWindowController;

/** The data of the exercise window: the option positions shown and the exercises made from them. */
public class ExerciseDataModel {
    /** The quantities exercised from the window, by option and account. */
    private final ExerciseData exercised = new ExerciseData();

    private final AppContext client;
    private final ExerciseWindowController controller;
    /** The option positions of the account, as SelectionData, in the order the book lists them. */
    private List rows = new ArrayList();
    /** The tables told when the rows change. */
    private final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public ExerciseDataModel(AppContext client, ExerciseWindowController controller) {
        this.client = client;
        this.controller = controller;
    }

    /** Records an exercise of the selected option for the account. */
    public void addExercise(int quantity, SelectionData selection, AccountSpec account) {
        exercised.add(selection.getConid(), account, quantity);
        fireChanged();
    }

    /** The quantity of the option exercised from the window for the account. */
    public double getExercised(int conid, AccountSpec account) {
        return exercised.getQuantity(conid, account);
    }

    /** The account the window shows: the session's default account. */
    public AccountSpec getAccount() {
        return client.getDefaultAccountSpec();
    }

    /** Reads the option positions of the account from the session's position books. */
    public void refresh(PositionBooks books) {
        List found = new ArrayList();
        PositionBook book = books.getPositionBook(getAccount());
        List positions = book.getPositionList();
        for (Iterator i = positions.iterator(); i.hasNext();) {
            ContractTrades trades = (ContractTrades) i.next();
            MarketData data = trades.getMarketData();
            Contract2 contract = data == null ? null : data.getContract();
            double position = trades.getPositionTotal();
            if (contract == null || !contract.isOption()
                    || !StringUtils.isValid(position) || position == 0)
                continue;
            // The in-the-money amount comes with the option money information; none is known here.
            SelectionData row = new SelectionData(trades.getConId(), contract.getDescription(),
                    new jclient.ContractKey(trades.getConId()), contract.getContractDetails(),
                    null, (int) position, contract.getSecType());
            // a new row keeps what the window recorded as exercised of the option
            row.recordExercise((int) getExercised(trades.getConId(), getAccount()), getAccount());
            found.add(row);
        }
        synchronized (this) {
            rows = found;
        }
        fireChanged();
    }

    /** The option positions shown, as SelectionData. */
    public synchronized List getRows() {
        return new ArrayList(rows);
    }

    /** The rows of the options exercised from the window. */
    public synchronized List getExercisedRows() {
        List result = new ArrayList();
        for (Iterator i = rows.iterator(); i.hasNext();) {
            SelectionData row = (SelectionData) i.next();
            if (row.getQuantity() != 0)
                result.add(row);
        }
        return result;
    }

    /** New option money information came: the tables and the status are refreshed. */
    public void process(OptionMoneyInfo optionMoneyInfo) {
        fireChanged();
        controller.refreshStatus();
    }

    /**
     * Hands the request the session's execution reports of the options the window lists, then tells
     * it that they are all there.
     */
    public void handleRequest(ExecRequest request, int eventId) {
        Registry registry = client.getRegistry();
        List reports = registry.getOrders();
        List shown = getRows();
        for (int i = 0; i < reports.size(); i++) {
            ExecReportElement report = (ExecReportElement) reports.get(i);
            for (Iterator j = shown.iterator(); j.hasNext();) {
                if (((SelectionData) j.next()).getConid() == report.getConid()) {
                    request.onReport(report, false);
                    break;
                }
            }
        }
        request.onFinished();
    }

    public void addChangeListener(ChangeListener listener) {
        listeners.addIfAbsent(listener);
    }

    private void fireChanged() {
        ChangeEvent event = new ChangeEvent(this);
        for (Iterator i = listeners.iterator(); i.hasNext();)
            ((ChangeListener) i.next()).stateChanged(event);
    }

    /** Records an exercise of the selected option for each leg's account, each its leg's quantity. */
    public void addLegsExercise(SelectionData selection, talrenex.PositionList legs) {
        for (Iterator i = legs.iterator(); i.hasNext();) {
            talrenex.Position leg = (talrenex.Position) i.next();
            if (leg.getAmount() >= 1)
                exercised.add(selection.getConid(), new AccountSpec(leg.getSymbol()), leg.getAmount());
        }
        fireChanged();
    }

    /**
     * The legs of the selected option to exercise: the account's position in it, less what was exercised from the
     * window for the account; empty once all of it was.
     */
    public talrenex.PositionList getLegs(SelectionData selection) {
        talrenex.PositionList held = new talrenex.PositionList();
        String account = getAccount().getAcctOrGroup();
        held.add(new talrenex.Position(new jfix.AccountKey(account, account), selection.getPositionQuantity(), 0.0));
        return held.excessOver(selection.getConid(), exercised);
    }
}
