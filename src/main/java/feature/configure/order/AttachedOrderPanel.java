/*
 * Edits the attached-order settings of one order default or of a new-order supplier: condition,
 * reverse order, stop-limit price and value, the adjusted stop fields and the trailing amount.
 * loadFrom or initNew must run first, because they set the visibility and new-order flag that the
 * layout and saveTo read. applySupport then rebuilds the rows and copies values from an
 * IAttachedOrderSupport into the editors. saveTo writes the editor values back and marks each
 * visibility item whose value changed. The static ...Of helpers give same-package code access to
 * the private editors and refresh steps.
 */
package feature.configure.order;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import feature.selector.FeatureCatalog;

import jclient.AppContext;
import jclient.PriceType;

import pelbetec.AutoStop;
import pelbetec.CreateOrderAction;
import pelbetec.order.OrderCondition;
import pelbetec.order.OrderPriceTypes;

import ji18n.Language;

import belvalio.IAttachedOrderSupport;
import belvalio.OdVisibility;
import belvalio.OrderDefault;
import belvalio.PriceTypeQuantityUnit;

import veldaren.PriceField;
import veldaren.plaf.BorderStyles;
import veldaren.plaf.LabelBorder;

import jutils.StringUtils;

import trader.common.SwingUtils;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;
import trader.common.tag.TagLabel;
import trader.order.entry.RowPanel;

public class AttachedOrderPanel extends JPanel implements OrderFieldsHost {
    /**
     * Its model is replaced with a fresh OrderCondition list on every applySupport, and the
     * ConditionChangeListener added in the constructor reacts to selection changes.
     */
    private final JComboBox conditionCombo = new ConditionComboBox(OrderCondition.VALUES);
    /**
     * When a STOP or STOP_LIMIT condition is chosen and this editor has no price type,
     * updateStopTypes gives it PARENT_ORDER_PRICE, and updateFor adapts it to the condition.
     */
    private final PriceTypeEditor reverseOrderField = new ReverseOrderBox(this, TagConstants.REVERSE_ORDER, null, true);
    /**
     * Offers parent-order, stop, bid, ask, last or no price; updateStopTypes replaces NONE with
     * STOP once STOP_LIMIT is selected.
     */
    private final PriceTypeEditor stopLimitPriceField = new PriceTypeEditor(new DescriptionTag("Stop_limit_price"), new PriceType[]{PriceType.PARENT_ORDER_PRICE, PriceType.STOP, PriceType.BID, PriceType.ASK, PriceType.LAST, PriceType.NONE});
    private final PriceField stopLimitComponent = OrderSettingsPanel.createPriceField();
    /**
     * The three adjusted editors share the ADJUSTED type list and appear only inside
     * adjustedStopPanel.
     */
    private final PriceTypeEditor adjustedTriggerPriceField = new PriceTypeEditor(new DescriptionTag("Adjusted_Trigger_Price"), OrderPriceTypes.typesFor(OrderPriceTypes.ADJUSTED));
    private final PriceTypeEditor adjustedStopPriceField = new PriceTypeEditor(new DescriptionTag("Adjusted_Stop_Price"), OrderPriceTypes.typesFor(OrderPriceTypes.ADJUSTED));
    private final PriceTypeEditor adjustedStopLimitPriceField = new PriceTypeEditor(new DescriptionTag("Adjusted_stop_limit_price"), OrderPriceTypes.typesFor(OrderPriceTypes.ADJUSTED));
    private final PriceField trailingAmountComponent = OrderSettingsPanel.createPriceField();
    /**
     * Reused across rebuilds: buildAdjustedStopFields clears and refills it, and rebuildLayout
     * adds it only when at least one adjusted field is visible.
     */
    private final RowPanel adjustedStopPanel = new RowPanel(5);
    /**
     * True for initNew or for a loaded order with an empty id. When false, refreshEnablement
     * enables every field whatever the condition.
     */
    private boolean isNewOrder;
    private OdVisibility visibility;
    /**
     * Rows shown by the last rebuild. Each visible item of the attached row counts one, and the
     * adjusted panel counts one however many fields it holds.
     */
    private int visibleCount;

    public int getVisibleCount() {
        return this.visibleCount;
    }

    private static AppContext getSettings() {
        return AppContext.getInstance();
    }

    public AttachedOrderPanel() {
        this(true);
    }

    /**
     * delegateReverseOrders goes straight to the reverse editor. No rows are built here, so the
     * panel stays empty until loadFrom or initNew.
     */
    public AttachedOrderPanel(boolean delegateReverseOrders) {
        // The rows stack top to bottom.
        this.setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
        this.conditionCombo.addActionListener(new ConditionChangeListener(this));
        this.reverseOrderField.setDelegateReverseOrders(delegateReverseOrders);
    }

    public void setReverseEnabled(boolean isAvailable) {
        this.reverseOrderField.setAvailable(isAvailable);
    }

    /**
     * Rebuilds from scratch and dereferences visibility, so it must run after that is set. The
     * parameter is true only when applySupport got no source order; it differs from the isNewOrder
     * field, so a loaded order with an empty id still gets the reverse note row.
     */
    private void rebuildLayout(boolean isNewOrder) {
        this.removeAll();
        this.visibleCount = 0;
        boolean supportsReverse = isNewOrder;
        if (!supportsReverse) {
            this.add(this.createReverseNotePanel());
        }
        this.add(this.createAttachedRow());
        this.add(new JLabel(" "));
        int adjustedCount = this.buildAdjustedStopFields();
        boolean showAdjustedStops = getSettings().isFeatureEnabled(FeatureCatalog.AdjustableStop);
        // The method returns early only when the AdjustableStop feature is off and the visibility
        // does not ask for adjusted stops. In that case the adjusted panel has still been
        // refilled, but it is neither added nor counted.
        if (!showAdjustedStops && !this.visibility.showsAdjustedStops()) {
            return;
        }
        if (adjustedCount > 0) {
            ++this.visibleCount;
            this.add(this.adjustedStopPanel);
        }
    }

    private JPanel createReverseNotePanel() {
        JPanel noteRow = SwingUtils.createBoxPanel(BoxLayout.LINE_AXIS);
        TagLabel note = new DescriptionTag("Reverse_For_Buy_Orders_note").createLabel();
        note.setBorder(SeriesHolder.LABEL_BORDER);
        noteRow.add(note);
        noteRow.add(Box.createHorizontalGlue());
        return noteRow;
    }

    /**
     * Fills in default price types for the selected condition while keeping any choice other than
     * NONE. Example: switching to STOP_LIMIT with both editors at NONE sets reverse to
     * PARENT_ORDER_PRICE and stop-limit to STOP. The reverse editor is then told about the
     * condition.
     */
    private void updateStopTypes() {
        OrderCondition sel = this.getSelectedCondition();
        if ((sel == OrderCondition.STOP || sel == OrderCondition.STOP_LIMIT) && this.reverseOrderField.getValue().getPriceType() == PriceType.NONE) {
            this.reverseOrderField.setPriceType(PriceType.PARENT_ORDER_PRICE);
        }
        if (sel == OrderCondition.STOP_LIMIT && this.stopLimitPriceField.getValue().getPriceType() == PriceType.NONE) {
            this.stopLimitPriceField.setPriceType(PriceType.STOP);
        }
        this.reverseOrderField.updateFor(sel);
    }

    /**
     * For an existing order every field is enabled. For a new one the selected condition
     * dispatches a SelectionListener that sets enablement per condition, which relies on the combo
     * having a selection, as applySupport ensures before calling this.
     */
    private void refreshEnablement() {
        if (!this.isNewOrder) {
            this.setAllEnabled();
            return;
        }
        this.getSelectedCondition().dispatch(new SelectionListener(this));
    }

    private void setAllEnabled() {
        this.stopLimitComponent.setEnabled(true);
        this.reverseOrderField.setFieldsEnabled(true);
        this.stopLimitPriceField.setFieldsEnabled(true);
        this.adjustedTriggerPriceField.setFieldsEnabled(true);
        this.adjustedStopPriceField.setFieldsEnabled(true);
        this.adjustedStopLimitPriceField.setFieldsEnabled(true);
        this.trailingAmountComponent.setEnabled(true);
    }

    /**
     * Each of the four items is added only when its visibility item is visible, and each adds one
     * to visibleCount. The condition line is padded with five empty panels to fill the seven
     * columns.
     */
    private JPanel createAttachedRow() {
        RowPanel panel = new RowPanel(7);
        boolean showCondition = this.visibility.getAutoStopItem().isVisible();
        if (showCondition) {
            ++this.visibleCount;
            panel.addRow(new Component[]{new TagLabel(TagConstants.CONDITION), this.conditionCombo, new JPanel(), new JPanel(), new JPanel(), new JPanel(), new JPanel()});
            TagConstants.CONDITION.applyTo(this.conditionCombo, TagConstants.ATTACHED_ORDERS.getKey());
        }
        boolean showReverse = this.visibility.getReverseItem().isVisible();
        if (showReverse) {
            ++this.visibleCount;
            this.reverseOrderField.addTo(panel, TagConstants.ATTACHED_ORDERS);
        }
        boolean showStopLimit = this.visibility.getStopLimitPriceItem().isVisible();
        if (showStopLimit) {
            ++this.visibleCount;
            this.stopLimitPriceField.addInlineTo(panel, TagConstants.ATTACHED_ORDERS);
        }
        boolean showTrigger = this.visibility.getStopLimitValueItem().isVisible();
        if (!showTrigger) {
            return panel;
        }
        ++this.visibleCount;
        OrderSettingsPanel.addRowWithPanels(panel, TagConstants.STOP_LIMIT_VALUE, this.stopLimitComponent, TagConstants.ATTACHED_ORDERS);
        return panel;
    }

    /**
     * Clears and refills the shared adjusted panel with the visible adjusted fields and returns
     * how many it added, from 0 to 4. It leaves visibleCount alone, and the section border is
     * reset on every call.
     */
    private int buildAdjustedStopFields() {
        this.adjustedStopPanel.removeAll();
        int count = 0;
        this.adjustedStopPanel.setBorder(new LabelBorder(Language.getText("Adjusted_Stop_Fields"), BorderStyles.SECTION));
        boolean showTriggerPrice = this.visibility.getAdjustedTriggerItem().isVisible();
        if (showTriggerPrice) {
            ++count;
            this.adjustedTriggerPriceField.addTo(this.adjustedStopPanel, TagConstants.ATTACHED_ORDERS);
        }
        boolean showStopPrice = this.visibility.getAdjustedStopItem().isVisible();
        if (showStopPrice) {
            ++count;
            this.adjustedStopPriceField.addTo(this.adjustedStopPanel, TagConstants.ATTACHED_ORDERS);
        }
        boolean showStopLimit = this.visibility.getAdjustedStopLimitItem().isVisible();
        if (showStopLimit) {
            ++count;
            this.adjustedStopLimitPriceField.addTo(this.adjustedStopPanel, TagConstants.ATTACHED_ORDERS);
        }
        boolean showTrailingAmount = this.visibility.getAdjustedTrailingItem().isVisible();
        if (showTrailingAmount) {
            ++count;
            OrderSettingsPanel.addRowWithSpacers(this.adjustedStopPanel, new DescriptionTag("Adjusted_Trailing_Amount"), this.trailingAmountComponent, TagConstants.ATTACHED_ORDERS);
        }
        return count;
    }

    /**
     * An empty id marks the order as new. Field availability comes from the application context,
     * and the order's own attached data is the support that applySupport reads.
     */
    public void loadFrom(OrderDefault source) {
        this.isNewOrder = StringUtils.isEmpty(source.getId());
        this.visibility = source.getVisibility();
        this.applySupport(source.getAttachedOrderData(), source, AppContext.getInstance().getFieldAvailability());
    }

    /**
     * Starts from a fresh OdVisibility built with null and passes no source order, so the reverse
     * note is omitted and no auto-stop override is checked.
     */
    public void initNew(CreateOrderAction supplier, int availability) {
        this.isNewOrder = true;
        this.visibility = new OdVisibility(null);
        this.applySupport(supplier, null, availability);
    }

    /**
     * Order matters: the model is reset and the layout rebuilt before any value is set, and
     * refreshEnablement runs last so enablement follows the final condition. setSelectedItem fires
     * the combo's action listener while the other editors still hold their earlier values.
     */
    private void applySupport(IAttachedOrderSupport support, OrderDefault source, int availableFields) {
        this.conditionCombo.setModel(new DefaultComboBoxModel<OrderCondition>(OrderCondition.VALUES));
        this.rebuildLayout(source == null);
        this.conditionCombo.setSelectedItem(OrderCondition.fromAutoStop(support.getAutoStop()));
        // Flags that override the auto stop force NONE, replacing the condition derived from
        // getAutoStop.
        if (source != null && source.getOrderFlags().overridesAutoStop()) {
            this.conditionCombo.setSelectedItem(OrderCondition.NONE);
        }
        this.reverseOrderField.initValue(support.getLimitQuantity(), availableFields);
        this.stopLimitPriceField.setValue(support.getStopPriceQuantity());
        this.stopLimitComponent.setPrice(support.getLimitPriceValue());
        this.adjustedTriggerPriceField.setValue(support.getTrailingQuantity());
        this.adjustedStopPriceField.setValue(support.getTrailingStopQuantity());
        this.adjustedStopLimitPriceField.setValue(support.getTrailingLimitQuantity());
        this.trailingAmountComponent.setPrice(support.getTrailingAmount());
        this.refreshEnablement();
    }

    public void saveToOrder(OrderDefault target) {
        this.saveTo(target.getAttachedOrderData());
    }

    /**
     * Copies each editor value into support and marks the matching visibility item changed when
     * the value differs from what support held before, so loadFrom or initNew must have set
     * visibility. Any auto stop other than NONE marks the condition item and registers this panel
     * with OrderListenerRegistry if nothing is registered yet.
     */
    public void saveTo(IAttachedOrderSupport support) {
        support.setAutoStop(this.getSelectedCondition().getAutoStop());
        if (!support.getAutoStop().equals(AutoStop.NONE)) {
            if (!OrderListenerRegistry.isRegistered()) {
                OrderListenerRegistry.register(this);
            }
            this.visibility.getAutoStopItem().markChanged();
        }
        PriceTypeQuantityUnit before = support.getLimitQuantity();
        support.setLimitQuantity(this.reverseOrderField.getValue());
        if (!before.equals(support.getLimitQuantity())) {
            this.visibility.getReverseItem().markChanged();
        }
        PriceTypeQuantityUnit before2 = support.getStopPriceQuantity();
        support.setStopQuantity(this.stopLimitPriceField.getValue());
        if (!before2.equals(support.getStopPriceQuantity())) {
            this.visibility.getStopLimitPriceItem().markChanged();
        }
        // The stop-limit value item is marked only when StringUtils.isEmpty holds and
        // StringUtils.isNull does not for the new value. In either branch the adjusted stop price
        // is then saved and compared.
        support.setLimitPriceValue(this.stopLimitComponent.getValue());
        if (StringUtils.isEmpty(support.getLimitPriceValue())) {
            if (!StringUtils.isNull(support.getLimitPriceValue())) {
                this.visibility.getStopLimitValueItem().markChanged();
            }
            before2 = support.getTrailingStopQuantity();
            support.setTrailingStopQuantity(this.adjustedStopPriceField.getValue());
            if (!before2.equals(support.getTrailingStopQuantity())) {
                this.visibility.getAdjustedStopItem().markChanged();
            }
        } else {
            before = support.getTrailingStopQuantity();
            support.setTrailingStopQuantity(this.adjustedStopPriceField.getValue());
            if (!before.equals(support.getTrailingStopQuantity())) {
                this.visibility.getAdjustedStopItem().markChanged();
            }
        }
        before = support.getTrailingQuantity();
        support.setTrailingQuantity(this.adjustedTriggerPriceField.getValue());
        if (!before.equals(support.getTrailingQuantity())) {
            this.visibility.getAdjustedTriggerItem().markChanged();
        }
        before2 = support.getTrailingLimitQuantity();
        support.setTrailingLimitQuantity(this.adjustedStopLimitPriceField.getValue());
        if (!before2.equals(support.getTrailingLimitQuantity())) {
            this.visibility.getAdjustedStopLimitItem().markChanged();
        }
        // The trailing amount follows the same rule: a non-empty value returns without marking,
        // and the item is marked only when isEmpty holds and isNull does not.
        support.setTrailingAmount(this.trailingAmountComponent.getValue());
        if (!StringUtils.isEmpty(support.getTrailingAmount())) {
            return;
        }
        if (!StringUtils.isNull(support.getTrailingAmount())) {
            this.visibility.getAdjustedTrailingItem().markChanged();
        }
    }

    /**
     * The cast holds because the model is only ever filled from OrderCondition.VALUES.
     */
    private OrderCondition getSelectedCondition() {
        return (OrderCondition)this.conditionCombo.getSelectedItem();
    }

    public boolean isModified(OrderDefault order) {
        return false;
    }

    static AppContext appContext() {
        return AttachedOrderPanel.getSettings();
    }

    /**
     * This and the following static helpers expose private refresh steps and editors to other code
     * in the package.
     */
    static void refreshEnablementOf(AttachedOrderPanel panel) {
        panel.refreshEnablement();
    }

    static void updateStopTypesOf(AttachedOrderPanel panel) {
        panel.updateStopTypes();
    }

    static PriceField stopLimitComponentOf(AttachedOrderPanel panel) {
        return panel.stopLimitComponent;
    }

    static PriceTypeEditor reverseOrderFieldOf(AttachedOrderPanel panel) {
        return panel.reverseOrderField;
    }

    static PriceTypeEditor stopLimitPriceFieldOf(AttachedOrderPanel panel) {
        return panel.stopLimitPriceField;
    }

    static PriceTypeEditor adjustedTriggerPriceFieldOf(AttachedOrderPanel panel) {
        return panel.adjustedTriggerPriceField;
    }

    static PriceTypeEditor adjustedStopPriceFieldOf(AttachedOrderPanel panel) {
        return panel.adjustedStopPriceField;
    }

    static PriceTypeEditor adjustedStopLimitPriceFieldOf(AttachedOrderPanel panel) {
        return panel.adjustedStopLimitPriceField;
    }

    static PriceField trailingAmountComponentOf(AttachedOrderPanel panel) {
        return panel.trailingAmountComponent;
    }
}
