package feature.integratedticket.orderentry;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import feature.integratedticket.config.IntegratedTicketConfig;

import jclient.AppContext;
import jclient.Contract2;
import jclient.Order;
import jclient.PriceData;
import jclient.PriceType;

import jfix.CharUtils;
import jfix.TifCodes;

import jibtypes.OrderType;

import veldaren.ExtendedComboBox;
import veldaren.ShortSaleValidator;

import trader.common.tag.Tag;
import trader.common.tag.TagConstants;

/**
 * The integrated ticket's order entry: the combo of the contract's orders and the new order, the
 * order's side, type, time in force and typed fields, and the buttons that place, transmit and
 * cancel. Its controller (OrderEntryController) drives it; the panel hands the user's choices on.
 */
public class OrderEntryPanel extends JPanel {
    /** The size shown for an order in the order combo. */
    public static final NumberFormat SIZE_FORMAT = new DecimalFormat("0");
    /** The limit price of an order that has none (the unset price). */
    public static final double NO_PRICE = Double.MAX_VALUE;
    private static final Tag TIF = new Tag("Time_in_force");

    /** Set while the panel's combos are being reset, so their handlers do not react again. */
    private boolean updating;

    public boolean isUpdating() {
        return updating;
    }

    public void setUpdating(boolean updating) {
        this.updating = updating;
    }

    /** The titled border of a section of the panel. */
    public static Border createTitledBorder(String title) {
        return BorderFactory.createTitledBorder(title);
    }

    /** Repaints the panel after its order changed. */
    static void onOrderChanged(OrderEntryPanel panel) {
        panel.repaint();
    }

    private OrderEntryController controller;
    private Contract2 contract;
    private int suspended;
    private final JLabel header = new JLabel(" ");
    private final JLabel sideLabel = new JLabel(" ");
    private final JLabel status = new JLabel(" ");
    private final JComboBox orderCombo = new JComboBox(new DefaultComboBoxModel());
    private final OrderTypeCombo orderTypeCombo = new OrderTypeCombo();
    private final ExtendedComboBox tifCombo = new ExtendedComboBox(new Object[] { "DAY", "GTC", "OPG", "IOC", "FOK", "GTD", "CLS" });
    private final OrderFieldsPanel fieldEditor = new OrderFieldsPanel(this);
    private final QuoteLine quoteTool = new QuoteLine();
    private final SideValidator sideValidator = new SideValidator();
    private final JButton buyButton = new JButton(TagConstants.BUY.getText());
    private final JButton sellButton = new JButton(TagConstants.SELL.getText());
    private final JButton transmitButton = new JButton(TagConstants.TRANSMIT.getText());
    private final JButton cancelButton = new JButton(TagConstants.CANCEL.getText());

    public OrderEntryPanel() {
        super(new BorderLayout());
        JPanel top = new JPanel();
        top.setLayout(new BoxLayout(top, BoxLayout.Y_AXIS));
        top.add(header);
        top.add(orderCombo);
        top.add(quoteTool);
        JPanel choices = new JPanel(new GridLayout(0, 2, 4, 2));
        choices.add(new JLabel(TagConstants.SIDE.getText()));
        choices.add(sideLabel);
        choices.add(new JLabel(TagConstants.ORDER_TYPE.getText()));
        choices.add(orderTypeCombo);
        choices.add(new JLabel(TIF.getText()));
        choices.add(tifCombo);
        top.add(choices);
        top.add(fieldEditor);
        add(top, BorderLayout.NORTH);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER, 4, 2));
        buttons.add(buyButton);
        buttons.add(sellButton);
        buttons.add(transmitButton);
        buttons.add(cancelButton);
        JPanel bottom = new JPanel(new BorderLayout());
        bottom.add(buttons, BorderLayout.NORTH);
        bottom.add(status, BorderLayout.SOUTH);
        add(bottom, BorderLayout.CENTER);
        orderCombo.addActionListener(new Handler(Handler.ORDER));
        orderTypeCombo.addActionListener(new Handler(Handler.TYPE));
        tifCombo.addActionListener(new Handler(Handler.TIF));
        buyButton.addActionListener(new Handler(Handler.BUY));
        sellButton.addActionListener(new Handler(Handler.SELL));
        transmitButton.addActionListener(new Handler(Handler.TRANSMIT));
        cancelButton.addActionListener(new OwnerCancelListener(this));
    }

    /** Joins the panel to its controller and starts a new order for the contract. */
    public void start(OrderEntryController controller, Contract2 contract) {
        this.controller = controller;
        this.contract = contract;
        controller.newOrder(contract);
        controller.requestQuote();
    }

    public OrderEntryController getController() {
        return controller;
    }

    private Order currentOrder() {
        return controller.currentOrder();
    }

    /** The order the panel shows. */
    public Order getOrder() {
        return currentOrder();
    }

    public JComboBox getOrderCombo() {
        return orderCombo;
    }

    public OrderTypeCombo getOrderTypeCombo() {
        return orderTypeCombo;
    }

    public ExtendedComboBox getTifCombo() {
        return tifCombo;
    }

    public OrderFieldsPanel getFieldEditor() {
        return fieldEditor;
    }

    public QuoteLine getQuoteTool() {
        return quoteTool;
    }

    public SideValidator getSideValidator() {
        return sideValidator;
    }

    /** The order type the type combo shows. */
    public OrderType getChosenOrderType() {
        return orderTypeCombo.getSelectedType();
    }

    /** The code of the time in force the TIF combo shows. */
    public String getSelectedTif() {
        Object tif = tifCombo.getSelectedItem();
        return tif == null ? null : TifCodes.fromDisplay(tif.toString());
    }

    /** The ticket's settings. */
    public IntegratedTicketConfig getSettings() {
        return AppContext.getInstance().getSettings().getTraderSettings().getIntegratedTicketConfig();
    }

    /** The combos' handlers do not react while events are suspended (the controller rebuilds the order combo). */
    public void suspendEvents() {
        suspended++;
    }

    public void resumeEvents() {
        if (suspended > 0)
            suspended--;
    }

    private boolean isSuspended() {
        return suspended > 0 || updating;
    }

    public void setSide(char side) {
        sideLabel.setText(CharUtils.sideName(side));
    }

    /** The order took the chosen time in force: the order combo and the header show the order again. */
    public void onTifApplied() {
        orderCombo.repaint();
        updateHeader();
    }

    /** Gives the current order the typed size and prices. */
    public void applyEdits() {
        fieldEditor.apply(currentOrder());
        orderCombo.repaint();
        updateHeader();
    }

    /** Shows a status text (an order's state or a refusal). */
    public void showStatus(Object source, String text) {
        status.setText(text == null || text.length() == 0 ? " " : text);
    }

    /** The header names the current order as its combo item does. */
    public void updateHeader() {
        Object item = controller.getCurrentItem();
        header.setText(item == null ? " " : item.toString());
    }

    /** The fields the panel disabled, by name. */
    public Map getDisabledFields() {
        Map disabled = new HashMap();
        Map fields = fieldEditor.getFields();
        for (Iterator it = fields.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            if (!((Component) e.getValue()).isEnabled())
                disabled.put(e.getKey(), e.getValue());
        }
        return disabled;
    }

    /** Disables again the fields of the map, by name. */
    public void restoreDisabledFields(Map disabled) {
        Map fields = fieldEditor.getFields();
        for (Iterator it = disabled.keySet().iterator(); it.hasNext();) {
            Component field = (Component) fields.get(it.next());
            if (field != null)
                field.setEnabled(false);
        }
    }

    /** Offers in the type combo the types the current order may take. */
    public void rebuildFields() {
        Order order = currentOrder();
        suspendEvents();
        try {
            orderTypeCombo.setModel(new DefaultComboBoxModel(OrderType.allowedTypes(order, order.getOrderParams()).toArray()));
        } finally {
            resumeEvents();
        }
    }

    /**
     * Shows the current order: its side, type, time in force, size and prices. The fields of an
     * order that cannot be edited are disabled.
     */
    public void updateFields() {
        Order order = currentOrder();
        suspendEvents();
        try {
            setSide(order.getSide());
            orderTypeCombo.setSelectedSilently(order.getOrderType());
            String tif = order.getTif() == null || order.getTif().length() == 0 ? order.getDefaultTif() : order.getTif();
            tifCombo.setSelectedSilently(TifCodes.toDisplay(TifCodes.fromDefault(tif)));
            fieldEditor.show(order);
            boolean editable = !order.isReadOnly();
            for (Iterator it = fieldEditor.getFields().values().iterator(); it.hasNext();)
                ((Component) it.next()).setEnabled(editable);
        } finally {
            resumeEvents();
        }
    }

    /** Shows the price fields the chosen type uses. */
    public void updateLayout() {
        fieldEditor.layoutFor(getChosenOrderType());
        revalidate();
        repaint();
    }

    /** Buy and Sell place the new order; Transmit and Cancel act on an order of the contract that exists. */
    public void updateButtons() {
        boolean isNew = controller.getCurrentItem().isNew();
        buyButton.setEnabled(isNew);
        sellButton.setEnabled(isNew);
        transmitButton.setEnabled(!isNew);
        cancelButton.setEnabled(!isNew);
    }

    public void updateFocus() {
        fieldEditor.getQuantityField().requestFocusInWindow();
    }

    /** Releases the controller: it stops hearing the session's orders. */
    public void dispose() {
        if (controller != null)
            controller.dispose();
    }

    /**
     * Places the new order on the side: the typed values go to the order, which the controller
     * places. Once it is placed, a new order is started for the contract.
     */
    void place(char side) {
        applyEdits();
        Order order = currentOrder();
        controller.onKeyTyped(side);
        if (AppContext.getInstance().getOrderBook().getAll().contains(order))
            controller.newOrder(contract);
        controller.requestQuote();
    }

    /** Hands the user's choices to the controller. */
    class Handler implements ActionListener {
        static final int ORDER = 0;
        static final int TYPE = 1;
        static final int TIF = 2;
        static final int BUY = 3;
        static final int SELL = 4;
        static final int TRANSMIT = 5;
        private final int what;

        Handler(int what) {
            this.what = what;
        }

        public void actionPerformed(ActionEvent e) {
            if (controller == null)
                return;
            switch (what) {
            case ORDER:
                if (!isSuspended() && orderCombo.getSelectedItem() instanceof OrderDescriptor)
                    controller.selectItem((OrderDescriptor) orderCombo.getSelectedItem());
                break;
            case TYPE:
                if (!isSuspended() && controller.onOrderTypeChanged()) {
                    updateHeader();
                    updateLayout();
                }
                break;
            case TIF:
                if (!isSuspended())
                    controller.onTifChanged();
                break;
            case BUY:
                place(CharUtils.BUY);
                break;
            case SELL:
                place(CharUtils.SELL);
                break;
            case TRANSMIT:
                controller.submit();
                break;
            }
        }
    }

    /** The order type combo: the types an order may take. */
    public static class OrderTypeCombo extends ExtendedComboBox {
        public OrderType getSelectedType() {
            Object type = getSelectedItem();
            return type instanceof OrderType ? (OrderType) type : null;
        }
    }

    /** Checks a side for the current order: a locked short sale keeps its side (ShortSaleValidator). */
    public class SideValidator {
        public boolean validate(char side) {
            Order order = currentOrder();
            return ShortSaleValidator.validate(order.getShortSaleSlot(), order);
        }
    }

    /** The quote line: the bid, ask and last of a contract, as the session has them. */
    public static class QuoteLine extends JLabel {
        /** Shows the contract's quotes; the second argument is not read (its one caller passes false). */
        public void showContract(Contract2 contract, boolean unused) {
            PriceData data = new PriceData(contract);
            setText(PriceType.BID + " " + format(data.getPrice(PriceType.BID)) + "  "
                    + PriceType.ASK + " " + format(data.getPrice(PriceType.ASK)) + "  "
                    + PriceType.LAST + " " + format(data.getPrice(PriceType.LAST)));
        }

        private static String format(double price) {
            return price == NO_PRICE ? "-" : String.valueOf(price);
        }
    }

    static OrderEntryController controller(OrderEntryPanel panel) {
        return panel.controller;
    }

    /** A typed field changed: the current order takes the typed size and prices. */
    public void onFieldChanged() {
        if (controller != null && !isSuspended())
            applyEdits();
    }

    /** The combo that selects the order the panel shows. */
    public JComboBox getSelectorComponent() {
        return orderCombo;
    }

    /** The combo of the order's type. */
    public JComboBox getComboBox() {
        return orderTypeCombo;
    }

    private final Chooser tifChooser = new Chooser(tifCombo);

    /** The chooser of the order's time in force. */
    public Chooser getChooser() {
        return tifChooser;
    }

    private final AttachOption attachOption = new AttachOption();

    /** The option to attach a hedging order to the ticket's order; off until the user ticks it. */
    public AttachOption getAttachOption() {
        return attachOption;
    }

    /** A choice of the panel made in a combo box. */
    public static class Chooser {
        private final JComboBox comboBox;

        Chooser(JComboBox comboBox) {
            this.comboBox = comboBox;
        }

        public JComboBox getComboBox() {
            return comboBox;
        }
    }

    /** An option of the panel shown as a check box. */
    public static class AttachOption {
        private final javax.swing.JCheckBox checkBox = new javax.swing.JCheckBox(TagConstants.ATTACHED_HEDGING.getText());

        public javax.swing.JCheckBox getCheckBox() {
            return checkBox;
        }
    }
}
