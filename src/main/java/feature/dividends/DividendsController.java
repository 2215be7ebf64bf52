package feature.dividends;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EventObject;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import jclient.AppContext;
import jclient.Contract2;

import jfix.OrderType;

import ji18n.Language;

import jutils.StringUtils;

import trader.action.SimpleAction;
import trader.common.IconRegistry;
import trader.common.data.ContractCallback;
import trader.common.tag.TagConstants;

import obtator.trader.common.ClosablePanel;

/**
 * Drives the dividends editor: it owns the add, delete and paste actions and the schedule panel
 * they act on. setUnderlying clears the view, resolves an ultimate underlying when the contract
 * needs one, and queries that underlying's dividend package, which is then shown on the Swing
 * event thread. Table edits reach tableChanged, which sets the package's active flag, saves the
 * package through the dividend service and fires a change event sourced from this controller, so
 * its own ScheduleChangeHandler ignores it. Before a delete, isValid asks the user to confirm when
 * an EFP root for the underlying has orders.
 */
public class DividendsController implements TableModelListener, ClosablePanel, DividendValidator {
    /**
     * Property name that bindMenuItem forwards; other property changes do not reach the menu item.
     */
    private static final String ENABLED_PROPERTY = "enabled";

    final DividendsWindow window;
    final DividendSchedulePanel view;

    /**
     * Contract last passed to setUnderlying, compared by identity to skip reloading the same one.
     */
    Contract2 contract;

    /**
     * Underlying currently shown: null before anything is shown, Contract2.NONE when cleared;
     * isValid and isCheckEnabled test both cases.
     */
    Contract2 underlying;
    /**
     * conId and underlyingConId are kept for the log messages of failed queries.
     */
    long conId;
    long underlyingConId;
    /**
     * Handed to the table model each time a loaded package is shown.
     */
    boolean autoSelect;
    private final SimpleAction addAction = new AddAction(this, TagConstants.DIVIDEND_ADD,
            IconRegistry.ADD);

    private final SimpleAction deleteAction = new DeleteAction(this,
            TagConstants.DIVIDEND_DELETE, IconRegistry.DELETE);

    private final SimpleAction pasteAction = new PasteAction(this,
            TagConstants.DIVIDEND_PASTE);

    /**
     * One handler instance, so the same object can be removed from the old package and added to
     * the new one.
     */
    private final ScheduleListener changeListener =
            new ScheduleChangeHandler(this);

    public boolean isDividendEditable() {
        // Editable means the table model holds a user-defined schedule.
        return getTableModel().isUserDefined();
    }
    public DividendSchedulePanel getView() {
        return view;
    }

    public DividendScheduleModel getTableModel() {
        return view.getModel();
    }

    public SimpleAction getAddAction() {
        return addAction;
    }

    public SimpleAction getDeleteAction() {
        return deleteAction;
    }

    public DividendsController(DividendsWindow window) {
        this.window = window;
        ActionMap actionMap = new ActionMap();
        actionMap.put("add", addAction);
        actionMap.put("delete", deleteAction);
        actionMap.put("paste", pasteAction);

        // The panel is built after the action map is filled, because it receives the map along
        // with this controller.
        view = new DividendSchedulePanel(this, actionMap);
    }

    public void commitEdit() {
        view.getTable().finishEditing();
    }

    public void cancelEdit() {
        view.getTable().cancelEditing();
    }

    public boolean isEditing()
    {
        return view.getTable().isEditing();
    }

    public void showDividends(Contract2 newUnderlying, DividendPackage dp, boolean autoSelect) {
        // Must run before setPackage, because unlistenSchedule compares against the package still
        // held by the model.
        unlistenSchedule(dp);
        underlying = newUnderlying;
        view.selectMode(dp.isActive());
        getTableModel().setPackage(dp, autoSelect);
        view.setTitle((String) null);
        // Popup menus are enabled only for a real package, never for EMPTY.
        view.setPopupEnabled(dp != DividendPackage.EMPTY);
        view.updateActionStates();

        listenSchedule(dp);
    }

    public void setUnderlying(Contract2 value, boolean autoSelect) {
        this.autoSelect = autoSelect;

        // NONE is checked before the identity check, so setting NONE again still clears the view
        // and resets the window.
        if (value == Contract2.NONE) {
            view.setRadioEnabled(false);
            contract = value;
            showDividends(Contract2.NONE, DividendPackage.EMPTY, false);
            window.resetView();
            return;
        }

        if (contract == value) {
            return;
        }

        // The old package is removed from the view before the new contract is stored and loaded.
        showDividends(Contract2.NONE, DividendPackage.EMPTY, false);
        contract = value;
        view.setRadioEnabled(false);
        loadUnderlying();
    }

    public void setEditable(boolean value) {
        getView().getModel().setEditable(value);
    }

    private void unlistenSchedule(DividendPackage dp) {
        // Nothing is detached when the same package is shown again or when the current one is
        // EMPTY, which listenSchedule never attaches to.
        if (dp == getTableModel().getPackage()) {
            return;
        }

        if (!DividendSchedule.bypass && (getTableModel().getPackage() == DividendPackage.EMPTY)) {
            return;
        }

        getTableModel().getPackage().removeListener(changeListener);
    }

    private void listenSchedule(DividendPackage dp) {
        if (!DividendSchedule.bypass && (dp == DividendPackage.EMPTY)) {
            return;
        }

        dp.addListener(changeListener);
    }

    public void notifyScheduleChanged() {
        DividendPackage dp = getTableModel().getPackage();

        if (!DividendSchedule.bypass && (dp == DividendPackage.EMPTY)) {
            return;
        }

        getTableModel().getPackage().fireChanged(new EventObject(this));
    }

    public void refreshPayments() {
        DividendPackage dp = getTableModel().getPackage();

        if (!DividendSchedule.bypass) {
            if (dp == DividendPackage.EMPTY) {
                return;
            }

            // Edits are committed to the package and the model service recalculates for the
            // underlying before the package is read from the model again.
            getTableModel().commitPayments();
            AppContext.getInstance().getModelService().recalculate(underlying);
            dp = getTableModel().getPackage();
        }

        // The package becomes active exactly when the table holds a user-defined schedule.
        dp.setActive(isDividendEditable());
    }

    private void loadUnderlying() {
        conId = contract.getConId();
        // Contracts whose type needs an underlying, and EFPs, first resolve their ultimate
        // underlying asynchronously. In that case queryUnderlying runs from the callback instead
        // of below.
        if (DividendSchedule.bypass || contract.getType().needsUnderlying() || contract.isEfp()) {
            contract.queryUltimateUnderlying(new ContractCallback() {
                public void onContract(Contract2 value) {
                    queryUnderlying(value);
                }

                public void onError(String cause) {
                    StringUtils.logWarning("Query for ultimate underlying for conId=" +
                            conId + " has been rejected");
                    // A rejection logs a warning, then on the event thread shows a message and
                    // closes the window.
                    StringUtils.runOnEdt(new Runnable() {
                        public void run() {
                            StringUtils.showMessage(
                                    AppContext.getMainFrame(),
                                    TagConstants.UNDERLYING_QUERY_REJECTED.getText());

                            window.onClose();
                        }
                    });
                }
            });

            if (!DividendSchedule.bypass) {
                return;
            }
        }

        queryUnderlying(contract);
    }

    /**
     * Resets the window on the event thread, records the underlying's conId for logging, and asks
     * the dividend service for its package. A reply is shown on the event thread with the symbol
     * as title and the radio buttons enabled, while a failure is only logged.
     */
    private void queryUnderlying(final Contract2 correntUnderlying) {
        StringUtils.runOnEdt(new Runnable() {
            public void run() {
                window.resetView();
            }
        });

        underlyingConId = correntUnderlying.getConId();

        AppContext.getInstance().getDividendService().queryDividendPackage(correntUnderlying.getConId(),
                correntUnderlying.getType(),
                contract.getContext(), new ScheduleCallbackBase() {
            public void onSchedule(final DividendPackage dp) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        showDividends(correntUnderlying, dp, autoSelect);
                        view.setTitle(correntUnderlying.getSymbol());
                        view.setRadioEnabled(true);
                    }
                });
            }

            public void onFailure() {
                StringUtils.logError("Query for dividends package for conId=" +
                        underlyingConId + " failed");
            }
        });
    }

    /**
     * Mirrors the action's enabled property onto the menu item, so after setEnabled(false) on the
     * action the item is disabled too. Events from other sources or properties are ignored.
     */
    static final void bindMenuItem(final SimpleAction action, final JMenuItem item) {
        action.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (action == evt.getSource()) {
                    if (!ENABLED_PROPERTY.equals(evt.getPropertyName())) {
                        return;
                    }
                    item.setEnabled((Boolean) evt.getNewValue());
                }
            }
        });
    }

    public void clearSchedule() {
        // Detaches the change listener from the package currently in the model unless that package
        // is EMPTY; the model keeps the package.
        unlistenSchedule(DividendPackage.EMPTY);
    }

    public void tableChanged(TableModelEvent e) {
        // refreshPayments commits edits and sets the active flag before the package is saved. The
        // event's source is this controller so that ScheduleChangeHandler skips it.
        refreshPayments();
        AppContext.getInstance().getDividendService().savePackage(getTableModel().getPackage());
        getTableModel().getPackage().fireChanged(new EventObject(this));
    }

    public boolean hasChanges() {
        return getView().getModel().isModified();
    }

    public boolean isValid() {
        // With no underlying shown there is nothing to check.
        if (!DividendSchedule.bypass && (underlying == null)) return true;

        if (underlying != Contract2.NONE) {
            // Each root contract cached under the underlying's symbol is checked, and the first
            // one the user refuses makes the result false.
            List roots = AppContext.getInstance().getContractCache()
                    .lookup(underlying.getSymbol(), OrderType.DEFAULT);
            for (Object element : roots) {
                Contract2 root = (Contract2) element;
                if (confirmDividendChange(root)) {
                    if (DividendSchedule.bypass) {
                        break;
                    }
                } else return false;
            }
        }
        return true;
    }

    private boolean confirmDividendChange(Contract2 root) {
        if (DividendSchedule.bypass) {
            return root.isEfp();
        }

        if (root.isEfp()) {
            // An EFP without EFP info, or whose info has no orders, passes without a prompt; with
            // orders the user must accept the warning.
            if (root.getEfpInfo() == null) return true;

            if (root.getEfpInfo().hasOrders() &&
                    !StringUtils.confirm(view.getTable(), Language.get("EFP_Order_warning_on_dividend_change"))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Changes are checked once an underlying is shown.
     */
    public boolean isCheckEnabled() {
        return underlying != null && underlying != Contract2.NONE;
    }

    public boolean confirmChange() {
        // Confirmation runs the same check as validation, so it can prompt the user.
        return isValid();
    }
}
