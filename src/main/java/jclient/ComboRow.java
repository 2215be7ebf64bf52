/*
 * Handles the security definitions returned by a lookup made for one named row and decides what to
 * do with them. process takes the definition list through ordered branches. Several definitions
 * while an order creator is ready are only logged in that creator's history. An empty list
 * produces a message or a handler call and then drops the row's registered request. With
 * showWarning set, the first definition is renamed and handed to combo building; one definition,
 * or any count with combos enabled, goes to the active order or back to the owner; otherwise a
 * ComboSelectionTask is queued on the Swing event thread.
 */
package jclient;

import java.awt.Window;

import javax.swing.SwingUtilities;

import ji18n.Language;

import jutils.StringUtils;

public class ComboRow
implements Processor, jclient.page.PageEntry, ProcessCallback {
    /**
     * Sentinel id; UNSET_KEY carries it as both ids, and usesSelectMenu compares the ids
     * themselves, so any key built from two UNSET_ID values behaves the same as UNSET_KEY.
     */
    public static final int                    UNSET_ID  = -10000;
    public static final RequestFactory UNSET_KEY = new RequestFactory(UNSET_ID, UNSET_ID);
    private      String                name;
    private      RequestFactory key;
    private      boolean               showWarning;
    private      boolean               confirmed;
    /**
     * Starts at 6, the same value as RowContext.ROW_TYPE_6.
     */
    private      int                   rowType = 6;
    private      boolean               comboEnabled;
    private      OrderCreator      creator;
    private      jsecdef.SecDefClient              owner;
    private      jalrorio.ComboBuilder            comboSession;
    private      jfix.OrderType                  tradeState;
    /**
     * Copied from the descriptor; readOnly and tradeState stay false and null when the row is
     * built without one.
     */
    private      boolean               readOnly;
    /**
     * When true, process suppresses its unsupported-combo and not-found messages and never queues
     * the selection task.
     */
    private      boolean               skipChecks;
    private      int                   index;

    public String getName() {
        return this.name;
    }

    public int getIndex() {
        return this.index;
    }

    public RequestFactory getKey() {
        return this.key;
    }

    public jfix.OrderType getTradeState() {
        return this.tradeState;
    }

    public boolean isReadOnly() {
        return this.readOnly;
    }

    public boolean isConfirmed() {
        return this.confirmed;
    }

    public int getRowType() {
        return this.rowType;
    }

    public boolean isComboEnabled() {
        return this.comboEnabled;
    }

    public OrderCreator getCreator() {
        return this.creator;
    }

    public jsecdef.SecDefClient getOwner() {
        return this.owner;
    }

    protected jalrorio.ComboBuilder getComboSession() {
        return this.comboSession;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setRowType(int rowType) {
        this.rowType = rowType;
    }

    public void setComboEnabled(boolean comboEnabled) {
        this.comboEnabled = comboEnabled;
    }

    public void setCreator(OrderCreator orderCreator) {
        this.creator = orderCreator;
    }

    public void setKey(RequestFactory requestFactory) {
        this.key = requestFactory;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setComboSession(jalrorio.ComboBuilder comboSession) {
        this.comboSession = comboSession;
    }

    /**
     * Package-level shortcut with no descriptor, owner or warning and checks enabled, so name
     * stays null until setName is called.
     */
    ComboRow(RequestFactory requestFactory) {
        this(null, requestFactory, false, null, false);
    }

    public ComboRow(ComboDescriptor descriptor, RequestFactory requestFactory, boolean showWarning, jsecdef.SecDefClient owner) {
        this(descriptor, requestFactory, showWarning, owner, false);
    }

    /**
     * A null descriptor is allowed; name, index, tradeState and readOnly then keep their defaults
     * (null, 0, null, false), and getName() passes that null into the messages process shows.
     */
    public ComboRow(ComboDescriptor descriptor, RequestFactory requestFactory, boolean showWarning, jsecdef.SecDefClient owner, boolean skipChecks) {
        if (descriptor != null) {
            this.name = descriptor.getName();
            this.index = descriptor.getIndex();
            this.tradeState = descriptor.getTradeState();
            this.readOnly = descriptor.isReadOnly();
        }
        this.key = requestFactory;
        this.showWarning = showWarning;
        this.owner = owner;
        this.skipChecks = skipChecks;
    }

    /**
     * Guards every use of creator in process: true only when a creator is set and reports itself
     * ready.
     */
    public boolean isCreatorReady() {
        return this.creator != null && this.creator.isReady();
    }

    protected boolean usesSelectMenu() {
        // a key with both ids unset counts like a select-menu owner
        if (this.key != null && this.key.getPrimaryId() == UNSET_ID && this.key.getSecondaryId() == UNSET_ID) {
            return true;
        }
        // A null owner is not an instance of anything, so without the unset key a row with no
        // owner answers false.
        return this.owner instanceof jclient.selectmenu.SelectMenuClient;
    }

    /**
     * The order of the checks decides the outcome: the multiple-selection check runs first, so
     * three definitions for a row whose creator is ready only add one history entry naming the
     * row, even when showWarning or comboEnabled is set.
     */
    public void process(jsecdef.SecDefResult pCreation, AppContext appContext, ManagedFrame chartFrame) {
        jsecdef.SecDefList selection = pCreation.getDefinitions();
        // several definitions while an order is being created: report it in the creator's history
        if (this.isCreatorReady() && selection.size() > 1) {
            int orderId = this.creator.getOrderId();
            ixnorel.HistoryStore history = appContext.getHistoryStores().find(this.creator.getHistoryKey());
            // No history store for the creator's key: the result is dropped without any message.
            if (history == null) {
                return;
            }
            history.addEntry(orderId, ixnorel.TagFormatter.STANDARD.format(trader.common.tag.TagConstants.MULTIPLE_SELECTION, new String[]{this.getName()}));
            return;
        }
        // Empty result. A select-menu row gets the not-found message. A row with a combo session
        // has its dialog deactivated and, unless checks are skipped, gets the unsupported-combo
        // message. An owner that handles empty results is called instead of showing anything.
        if (selection.size() <= 0) {
            if (this.usesSelectMenu()) {
                StringUtils.showMessage(this.owner.getWindow(), Language.get("RStkSDefReg_Inf"), this.getName());
            } else if (this.comboSession != null) {
                this.comboSession.getDialog().setActive(false);
                if (!this.skipChecks) {
                    StringUtils.showMessage(this.owner.getWindow(), Language.get("Combo_Not_Supported"), this.getName());
                }
            } else if (this.owner instanceof jsecdef.EmptyResultHandler) {
                ((jsecdef.EmptyResultHandler) this.owner).onEmptyResult();
            } else if (!this.skipChecks) {
                // Without an owner the message is parented to the application's main window.
                Window window = this.owner == null ? AppContext.getInstance().getMainWindow() : this.owner.getWindow();
                // showWarning picks the text: the unsupported-combo message when set, the
                // not-found message otherwise.
                if (this.showWarning) {
                    StringUtils.showInfo(window, Language.get("Combo_Not_Supported"), this.getName());
                } else {
                    StringUtils.showInfo(window, Language.get("RStkSDefReg_Inf"), this.getName());
                }
            }
            // Outside select-menu use, the request registered under this row's key is removed from
            // the registry, but only once it is no longer pending; a pending request stays so a
            // later answer can still find it.
            if (!this.usesSelectMenu()) {
                RequestId requestId = appContext.getRequestRegistry().lookup(this.key);
                if (AppContext.getInstance().getRequestRegistry().isPending(requestId)) {
                    return;
                }
                appContext.getRequestRegistry().remove(requestId);
            }
            return;
        }
        // Only the first definition is renamed to the row's name before the whole result is passed
        // to combo building; the others keep their own names.
        if (this.showWarning) {
            if (pCreation.getDefinitions().size() > 0) {
                jsecdef.SecDef tick = (jsecdef.SecDef) pCreation.getDefinitions().get(0);
                if (!tick.getName().equals(this.name)) {
                    tick.setName(this.name);
                }
            }
            this.submitCombo(pCreation, chartFrame);
            return;
        }
        // Reached with exactly one definition, or with two or more when combos are enabled (the
        // ready-creator case already returned above).
        if (selection.size() == 1 || this.comboEnabled) {
            // An active order takes the cached contract for the first definition directly, and the
            // owner is not told.
            if (this.creator != null && this.creator.getOrderState().isActive()) {
                Contract2 tick = AppContext.getInstance().getContractCache().lookup((jsecdef.SecDef) selection.get(0));
                AppContext.getInstance().getOrderManager().applyContract(tick, this.creator);
                return;
            }
            // Otherwise the owner gets the row's key and the full list, with this row as the
            // callback.
            this.owner.onAccountSelected(this.key, selection, this);
            return;
        }
        // Two or more definitions with combos disabled: the choice is deferred to the event
        // thread, with this row given as both of the task's first two arguments.
        if (!this.skipChecks) {
            SwingUtilities.invokeLater(new ComboSelectionTask(this, this, selection));
        }
    }

    /** The answer of a definition request made for this row is processed as its lookup result. */
    public void process(jsecdef.SecDefResponse response, AppContext appContext, ManagedFrame frame) {
        this.process(new jsecdef.SecDefResult(response.getDefinitions()), appContext, frame);
    }

    /**
     * Select-menu rows never build combos. An existing session is updated in place. Otherwise a
     * new builder is created, bound to the chart frame through a FrameProxy carrying this row's
     * key; this method does not store the new builder in comboSession.
     */
    protected void submitCombo(jsecdef.SecDefResult pCreation, ManagedFrame chartFrame) {
        if (this.usesSelectMenu()) {
            return;
        }
        if (this.comboSession != null) {
            this.comboSession.update(this, pCreation);
        } else {
            new jalrorio.ComboBuilder(this, pCreation, null, null, null, new jalrorio.proxy.FrameProxy(chartFrame, this.key), chartFrame);
        }
    }

    /**
     * The message is optional; a null one skips the status report. A row is only touched when key
     * is set, a request id is registered for it and that id's row is a LabelBase; that row is
     * prepared for removal first and then refreshed in its table.
     */
    public void cancelWithMessage(AppContext appContext, String message) {
        if (message != null) {
            StatusReporter.report(appContext, message);
        }
        if (this.key != null) {
            RequestId id = appContext.getRequestRegistry().lookup(this.key);
            if (id != null) {
                RowContext row = appContext.getRequestRegistry().getRow(id);
                if (!(row instanceof LabelBase)) {
                    return;
                }
                ((LabelBase) row).prepareRemoval();
                row.releaseFromTable();
            }
        }
    }

    /**
     * Static package-level access to a row's owner, the same value getOwner returns.
     */
    static jsecdef.SecDefClient ownerOf(ComboRow comboRow) {
        return comboRow.owner;
    }
}
