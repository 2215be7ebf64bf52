package veldaren;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ji18n.Language;

/**
 * Order entry form: a quantity panel (the quantity label and field, the customer check box when the
 * configuration shows it) above the lower panel with the form's button. The field's Enter and the
 * button end the entry.
 */
public class OrderEntryForm extends JDialog {
    private static final int FIELD_WIDTH = 120;
    private static final int FIELD_HEIGHT = 25;

    /** What the form shows. */
    public static class Config {
        private final boolean customerCheckBox;

        public Config(boolean customerCheckBox) {
            this.customerCheckBox = customerCheckBox;
        }

        public boolean showCustomerCheckBox() {
            return customerCheckBox;
        }
    }

    private final Config config;
    private final JLabel quantityLabel = new JLabel();
    private final AmountTextDocument quantityField = new AmountTextDocument();
    private final JPanel lowerPanel = new JPanel();
    private JCheckBox customerCheckBox;
    private int verticalOffset;

    /** The form of the session: the customer check box shows when the session supports the customer flag. */
    public OrderEntryForm(Frame owner, jclient.AppContext app) {
        this(owner, new Config(app.isCustomerFlagSupported()));
    }

    public OrderEntryForm(Frame owner, Config config) {
        super(owner, Language.get("Order_Entry"), true);
        this.config = config;
        ActionDelegate delegate = new ActionDelegate(this);
        JButton okButton = new JButton(Language.get("OK"));
        okButton.addActionListener(delegate);
        quantityField.addActionListener(delegate);
        lowerPanel.add(okButton);
        getContentPane().add(new QuantityPanel(this), BorderLayout.CENTER);
        pack();
        setLocationRelativeTo(owner);
    }

    /** The entry is done: the form closes (its fields keep what was entered). */
    static void onAction(OrderEntryForm form) {
        form.setVisible(false);
    }

    static JLabel getQuantityLabel(OrderEntryForm form) {
        return form.quantityLabel;
    }

    static AmountTextDocument getQuantityField(OrderEntryForm form) {
        return form.quantityField;
    }

    static int getFieldWidth() {
        return FIELD_WIDTH;
    }

    static int getFieldHeight() {
        return FIELD_HEIGHT;
    }

    static Config getConfig(OrderEntryForm form) {
        return form.config;
    }

    static JCheckBox getCustomerCheckBox(OrderEntryForm form) {
        return form.customerCheckBox;
    }

    static void setCustomerCheckBox(OrderEntryForm form, JCheckBox box) {
        form.customerCheckBox = box;
    }

    static int getVerticalOffset(OrderEntryForm form) {
        return form.verticalOffset;
    }

    static void setVerticalOffset(OrderEntryForm form, int offset) {
        form.verticalOffset = offset;
    }

    static JPanel getLowerPanel(OrderEntryForm form) {
        return form.lowerPanel;
    }
}
