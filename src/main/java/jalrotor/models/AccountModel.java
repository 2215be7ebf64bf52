/*
 * Builds the models page from a ModelManager: an account combo, a refresh button and a model combo
 * on top, then the account's models, the chosen model's member accounts, an Add button and the
 * accounts still available. Each listener calls one of the on... methods, which refills a list and
 * then calls updateControls, so the Add and Refresh buttons follow the new state. Static accessors
 * give the package's tasks and callbacks the private fields without widening their visibility.
 * destroy must be called to detach the two listeners that the constructor registers.
 */
package jalrotor.models;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jalrotor.def.AccountSpec;
import jclient.AppContext;

/**
 * The models page of an account: the models the chosen account holds, and for the model chosen in
 * the model combo the accounts that hold it and the accounts it can still be added to. UI events
 * run through a ModelLoader, so events raised while the lists are refilled are ignored.
 */
public class AccountModel extends JPanel implements FinishCallback {
    private final ModelManager manager;
    /**
     * The loader gets this panel, which as a FinishCallback refreshes the buttons in
     * onFinishEventHandling.
     */
    private final ModelLoader loader = new ModelLoader(this);
    private final JComboBox accountCombo = new JComboBox();
    private final ModelNameCombo modelCombo = new ModelNameCombo();
    private final ModelListView modelView = new ModelListView();
    private final JList memberList = new JList(new DefaultListModel());
    private final JList availableList = new JList(new DefaultListModel());
    private final JButton addButton = new JButton("Add");
    private final JButton refreshButton = new JButton("Refresh");
    /**
     * Both forwarders are added in the constructor and removed in destroy, so these same instances
     * must be kept for the removal to match.
     */
    private final SpecForwarder specListener = new SpecForwarder(this);
    private final UpdateForwarder updateListener = new UpdateForwarder(this);
    /** The tag last set per primary account. */
    private final Map values = new HashMap();
    /** Per secondary account, the amount last set per tag. */
    private final Map secondaryValues = new HashMap();
    /**
     * Null when no account is known; loading and refreshing the models are then skipped.
     */
    private String currentAccount;

    public AccountModel(ModelManager manager) {
        super(new BorderLayout());
        this.manager = manager;
        List accounts = manager.getAvailableAccounts();
        for (Iterator i = accounts.iterator(); i.hasNext(); ) {
            accountCombo.addItem(i.next());
        }
        // JComboBox selects the first item added, so with accounts listed the current account is
        // the first one. With none, the manager's active account is used, and that may be null.
        currentAccount = accounts.isEmpty() ? manager.getActiveAccount() : (String) accountCombo.getSelectedItem();

        JPanel top = new JPanel(new GridBagLayout());
        top.add(accountCombo, ModelLoader.rowConstraints(top));
        top.add(refreshButton, ModelLoader.rowConstraints(top));
        top.add(modelCombo, ModelLoader.rowConstraints(top));
        JPanel lists = new JPanel(new GridBagLayout());
        // One row of four cells: models, members, the Add button between the two account lists,
        // then the available accounts. The lists take the fill constraints; the button does not.
        lists.add(new JScrollPane(modelView), ModelLoader.gridCellFillConstraints(0, 0));
        lists.add(new JScrollPane(memberList), ModelLoader.gridCellFillConstraints(1, 0));
        lists.add(addButton, ModelLoader.gridCellConstraints(2, 0));
        lists.add(new JScrollPane(availableList), ModelLoader.gridCellFillConstraints(3, 0));
        add(top, BorderLayout.NORTH);
        add(lists, BorderLayout.CENTER);

        // Listeners are attached only after the account combo is filled, so adding its items above
        // calls no handler.
        loader.addComboListener(accountCombo, new SingleAccountComboListener(this));
        loader.addComboListener(modelCombo, new ModelComboListener(this));
        loader.addButtonListener(addButton, new AddAccountListener(this));
        loader.addButtonListener(refreshButton, new ModelRefreshListener(this));
        loader.addSelectionListener(availableList, ModelLoader.NO_OP_LISTENER);
        manager.addListener(updateListener);
        AppContext.getInstance().getAccountManager().addListener(specListener);

        // The model combo is filled from loadCurrentModels with a null account and both flags
        // false.
        modelCombo.setNames(manager.loadCurrentModels(null, false, false));
        if (currentAccount != null) {
            // The models returned now are shown at once; the AsyncLoadCallback is handed over for
            // results that arrive later.
            modelView.setModels(manager.loadModels(currentAccount, new AsyncLoadCallback(this), false, false));
        }
        // Runs last, so the first button state reflects the filled combos and lists.
        updateControls();
    }

    /** Stops listening to the model manager and the account feed. */
    public void destroy() {
        // Without this call, the model manager and the account manager keep referring to this
        // panel.
        manager.removeListener(updateListener);
        AppContext.getInstance().getAccountManager().removeListener(specListener);
    }

    public void onFinishEventHandling() {
        updateControls();
    }

    /** Adds the chosen model to each account selected in the available list. */
    void onModelAcctAdd() {
        String model = modelCombo.getSelectedName();
        // With no model chosen there is nothing to add, and both lists stay as they are.
        if (model == null) {
            return;
        }
        // getSelectedValues returns the selection in index order; an empty selection leaves the
        // loop with nothing to do.
        Object[] selected = availableList.getSelectedValues();
        DefaultListModel available = (DefaultListModel) availableList.getModel();
        DefaultListModel members = (DefaultListModel) memberList.getModel();
        for (int i = 0; i < selected.length; i++) {
            String account = (String) selected[i];
            // Only an account the manager accepts moves from the available list to the member
            // list, and a refused one stays available. Example: with A and B selected and only A
            // accepted, B is still listed as available. Moved entries are appended, so the member
            // list stays unsorted until onModelComboChanged refills it.
            if (manager.addModelToAccount(model, account)) {
                available.removeElement(account);
                members.addElement(account);
            }
        }
        updateControls();
    }

    /** The account combo changed: the models of the newly chosen account are shown. */
    void onSingleAccountComboChanged() {
        // Null when the combo is empty; the model view is then cleared, because setModels turns
        // null into an empty list.
        currentAccount = (String) accountCombo.getSelectedItem();
        modelView.setModels(currentAccount == null ? null
                : manager.loadModels(currentAccount, new AsyncLoadCallback(this), false, false));
        updateControls();
    }

    /** The model combo changed: the member and available accounts of that model are shown. */
    void onModelComboChanged() {
        String model = modelCombo.getSelectedName();
        // removeAll changes this list in place, so the manager must hand out a list that the page
        // may modify. The constructor reads the same method.
        List available = manager.getAvailableAccounts();
        // With no model chosen, no account is a member, so every account is listed as available.
        List members = model == null ? new ArrayList() : manager.getMemberAccounts(model);
        // Example: available [C, A, B] and members [B] leave [C, A], which is shown sorted as [A,
        // C].
        available.removeAll(members);
        ModelLoader.replaceListItems((DefaultListModel) memberList.getModel(), toDisplayList(members));
        ModelLoader.replaceListItems((DefaultListModel) availableList.getModel(), toDisplayList(available));
        updateControls();
    }

    void accountSpecChanged(AccountSpec spec) {
        loader.runLater(new RefreshAccountTask(this, spec));
    }

    boolean containsAccount(String account) {
        return values.containsKey(account);
    }

    /**
     * One tag per primary account; a later call replaces the tag set earlier.
     */
    void setValue(String account, String tag) {
        values.put(account, tag);
    }

    void removeAccount(String account) {
        values.remove(account);
    }

    boolean containsSecondaryAccount(String account) {
        return secondaryValues.containsKey(account);
    }

    /**
     * The account's tag map is created on first use, and a later amount for the same tag replaces
     * the earlier one. Example: setting T to 5 and then to 7 for account A leaves {T=7.0}.
     */
    void setSecondaryValue(String account, String tag, double amount) {
        Map tags = (Map) secondaryValues.get(account);
        if (tags == null) {
            tags = new HashMap();
            secondaryValues.put(account, tags);
        }
        tags.put(tag, new Double(amount));
    }

    void removeSecondaryAccount(String account) {
        // All of the account's amounts are dropped at once.
        secondaryValues.remove(account);
    }

    private void updateControls() {
        // Add needs both a chosen model and at least one selected available account; Refresh needs
        // only a current account.
        addButton.setEnabled(modelCombo.getSelectedName() != null && !availableList.isSelectionEmpty());
        refreshButton.setEnabled(currentAccount != null);
    }

    /** The account names in the order the lists show them. */
    private List toDisplayList(List accounts) {
        // Sorting a copy leaves the caller's list, such as the manager's member list, in its own
        // order. Natural ordering requires mutually comparable elements, and a null element makes
        // the sort throw.
        List list = new ArrayList(accounts);
        Collections.sort(list);
        return list;
    }

    /** Marks the loader busy, so the list events raised until the queued refill runs are ignored. */
    static void beginRefresh(AccountModel model) {
        model.loader.setBusy(true);
    }

    static ModelLoader loaderOf(AccountModel model) {
        return model.loader;
    }

    /**
     * Shows models that are already loaded, then refreshes the buttons to match.
     */
    static void applyModels(AccountModel model, List models) {
        model.modelView.setModels(models);
        model.updateControls();
    }

    /** Loads the models of the current account again from the server. */
    static void refreshModels(AccountModel model) {
        // Without a current account there is nothing to reload.
        if (model.currentAccount != null) {
            // Unlike the constructor's load, both flags are true and the returned list is ignored,
            // so the models reach the view only through RefreshLoadCallback.
            model.manager.loadModels(model.currentAccount, new RefreshLoadCallback(model), true, true);
        }
    }

    static ModelNameCombo modelComboOf(AccountModel model) {
        return model.modelCombo;
    }

    static ModelManager storeOf(AccountModel model) {
        return model.manager;
    }

    static JList memberListOf(AccountModel model) {
        return model.memberList;
    }

    static JList availableListOf(AccountModel model) {
        return model.availableList;
    }

    /**
     * Gives package helpers the same sorted-copy rule that the page's own lists use.
     */
    static List toDisplayList(AccountModel model, List accounts) {
        return model.toDisplayList(accounts);
    }

    static String currentAccountOf(AccountModel model) {
        return model.currentAccount;
    }

    static ModelListView modelViewOf(AccountModel model) {
        return model.modelView;
    }

    static void updateControls(AccountModel model) {
        model.updateControls();
    }

    /** The names of the current account's models, one of which is chosen. */
    static class ModelNameCombo extends JComboBox {
        void setNames(List names) {
            // The choice is saved before clearing and restored afterwards, so a refill keeps the
            // chosen model while it is still listed. When it is gone, the first new item stays
            // chosen, because JComboBox selects the first item added.
            Object selected = getSelectedItem();
            removeAllItems();
            if (names != null) {
                for (Iterator i = names.iterator(); i.hasNext(); ) {
                    addItem(i.next());
                }
            }
            if (selected != null) {
                setSelectedItem(selected);
            }
        }

        String getSelectedName() {
            // Null when the combo is empty; the cast expects the combo to hold only names.
            return (String) getSelectedItem();
        }
    }

    /** The models the chosen account holds. */
    static class ModelListView extends JList {
        ModelListView() {
            super(new DefaultListModel());
        }

        void setModels(List models) {
            // A null list clears the view.
            ModelLoader.replaceListItems((DefaultListModel) getModel(), models == null ? new ArrayList() : models);
        }
    }

    static class ModelComboListener implements ActionListener {
        final AccountModel owner;

        ModelComboListener(AccountModel owner) {
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent e) {
            owner.onModelComboChanged();
        }
    }
}
