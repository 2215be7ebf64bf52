package trader.alert.detail;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jclient.AppContext;

import trader.alert.data.ChangeHandler;
import trader.alert.data.Condition;
import trader.alert.data.ConditionNames;
import trader.alert.data.DataTable;
import trader.alert.data.PriceCondition;
import trader.alert.table.condition.ConditionHost;
import trader.alert.table.condition.ConditionState;
import trader.alert.table.condition.ConditionTable;
import trader.alert.table.orders.OrderKeys;
import trader.alert.table.orders.OrdersTable;
import trader.alert.wizard.ConditionSection;
import trader.common.TraderException;
import trader.common.tag.TagConstants;

/**
 * The tabs of an alert's editor: its conditions, orders and data, the condition editor, and the
 * header and form of the condition selected in the table. The conditions are edited on a working
 * copy that commit writes into the alert.
 */
public class TabsPanel implements ChangeHandler, ListSelectionListener {
    private final ConditionHost host;
    private final ConditionState state;
    private final ConditionTable conditionTable;
    private final OrderKeys ordersModel = new OrderKeys();
    private final OrdersTable ordersTable = new OrdersTable(ordersModel);
    private final DataTable dataTable = new DataTable();
    private final JScrollPane conditionsTab, ordersTab, dataTab;
    private final MenuEntry conditionEditor;
    private final JLabel headerView = new JLabel(" ");
    private final JPanel formView = new JPanel(new BorderLayout());

    private boolean editorsEnabled = true;
    /** The condition shown in the form, and its section. */
    private Condition shown;
    private ConditionSection section;

    public TabsPanel(ConditionHost host) {
        this.host = host;
        this.state = new ConditionState(host.getAlertData());
        this.conditionTable = new ConditionTable(state);
        this.conditionsTab = new JScrollPane(conditionTable);
        this.ordersTab = new JScrollPane(ordersTable);
        this.dataTab = new JScrollPane(dataTable);
        this.conditionEditor = new MenuEntry(conditionTable, new Condition.Type[] { PriceCondition.TYPE });
        headerView.setAlignmentX(0.5f);
        formView.setAlignmentX(0.5f);
    }

    public ConditionTable getConditionTable() {
        return conditionTable;
    }

    public DataTable getDataTable() {
        return dataTable;
    }

    public OrderKeys getOrdersModel() {
        return ordersModel;
    }

    public OrdersTable getOrdersTable() {
        return ordersTable;
    }

    public Component getConditionsTab() {
        return conditionsTab;
    }

    public Component getOrdersTab() {
        return ordersTab;
    }

    public Component getDataTab() {
        return dataTab;
    }

    public Component getHeaderView() {
        return headerView;
    }

    public Component getFormView() {
        return formView;
    }

    public JComponent getConditionEditor() {
        return conditionEditor;
    }

    /** The alert's activity changed: the conditions tab's highlight (whether its conditions hold) is drawn again. */
    public void setAlertActive(boolean active) {
        highlight();
    }

    /** The orders tab is open only while the session allows orders. */
    public void reloadFeatures() {
        boolean orders = AppContext.getInstance().isOrdersEnabled();
        ordersTable.setEnabled(orders);
        ordersTab.setEnabled(orders);
    }

    /** Takes the form's values into the shown condition, then writes the conditions into the alert. */
    public void commit() throws DetailView {
        saveForm();
        state.commit();
    }

    public void bind() {
        state.addChangeHandler(this);
        conditionTable.getSelectionModel().addListSelectionListener(this);
        highlight();
    }

    public void unbind() {
        state.removeChangeHandler(this);
        conditionTable.getSelectionModel().removeListSelectionListener(this);
    }

    public void setEditorsEnabled(boolean enabled) {
        this.editorsEnabled = enabled;
        conditionEditor.setEnabled(enabled);
        show(shown);
    }

    public void stateChanged(ConditionState changed) {
        if (shown != null && !changed.getConditions().contains(shown)) {
            show(null);
        }
        highlight();
    }

    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
            return;
        }
        try {
            saveForm();
        } catch (DetailView invalid) {
            // a price that is not a number is not taken: the condition keeps its price
        }
        show(conditionTable.getSelectedCondition());
    }

    private void highlight() {
        host.setTabHighlight(TagConstants.CONDITIONS_TAB.text(), state.isMet());
    }

    private void saveForm() throws DetailView {
        if (section == null || shown == null) {
            return;
        }
        String before = ConditionNames.describe(shown);
        try {
            section.save(shown);
        } catch (TraderException e) {
            throw DetailView.create(host.getAlertData(), e.getMessage(), section);
        }
        // a condition changed in the form changes the expression written from the conditions, as an added one does
        if (!before.equals(ConditionNames.describe(shown))) {
            headerView.setText(ConditionNames.describe(shown));
            host.loadFromData();
        }
        conditionTable.repaint();
    }

    /** Shows the condition's header and form; null clears them. */
    private void show(Condition condition) {
        shown = condition;
        formView.removeAll();
        section = condition == null ? null : condition.createSection();
        headerView.setText(condition == null ? " " : ConditionNames.describe(condition));
        if (section != null) {
            section.load(condition, editorsEnabled && host.isEditable(), null);
            formView.add(section, BorderLayout.NORTH);
        }
        formView.revalidate();
        formView.repaint();
    }
}
