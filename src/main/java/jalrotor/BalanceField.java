package jalrotor;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ji18n.Language;

import jclient.Contract2;
import jclient.OwnerWindow;

/**
 * The balance a DVP transfer of a contract can draw on: the amount of the contract's currency in
 * the summary, rounded. update shows it (its value label, filled once the value is known) above the
 * field the transfer's amount is typed into, over the window the transfer was asked from; an amount
 * entered is confirmed (Dvp_Inf_7).
 */
public class BalanceField extends JPanel {
    private final OwnerWindow window;
    private final Contract2 contract;
    private final int balance;
    private final ValueSource valueSource;
    private final JLabel valueLabel = new JLabel();
    private final JTextField inputField = new JTextField(10);

    public BalanceField(OwnerWindow window, Contract2 contract, int balance) {
        super(new BorderLayout(4, 4));
        this.window = window;
        this.contract = contract;
        this.balance = balance;
        this.valueSource = new ValueSource(contract, balance);
        JPanel line = new JPanel(new BorderLayout(4, 0));
        line.add(new JLabel(Language.get("DVP_balance") + " " + contract.getDisplayName() + ":"), BorderLayout.WEST);
        line.add(valueLabel, BorderLayout.CENTER);
        add(line, BorderLayout.NORTH);
        add(inputField, BorderLayout.CENTER);
        valueSource.getValueModel().addListener(this);
    }

    public void update() {
        new BalanceLabelUpdater(this).run();
        int answer = JOptionPane.showConfirmDialog(jclient.AppContext.getMainFrame(), this,
                Language.get("DVP_balance"), JOptionPane.OK_CANCEL_OPTION);
        if (answer == JOptionPane.OK_OPTION && inputField.getText().trim().length() > 0)
            new MessageDialogTask(new PositionListener(this)).run();
    }

    static ValueSource getValueSource(BalanceField field) {
        return field.valueSource;
    }

    static JLabel getValueLabel(BalanceField field) {
        return field.valueLabel;
    }

    static JTextField getInputField(BalanceField field) {
        return field.inputField;
    }

    /** Where the balance comes from: its value, and the formatter of the contract's prices. */
    static class ValueSource {
        private final Contract2 contract;
        private final ValueModel model;

        ValueSource(Contract2 contract, double value) {
            this.contract = contract;
            this.model = new ValueModel(value);
        }

        ValueModel getValueModel() {
            return model;
        }

        ValueFormatter getFormatter() {
            return contract.getFormatter() == null ? null : new ValueFormatter(contract.getFormatter());
        }
    }

    /** The balance's value (Double.MAX_VALUE until known) and the fields that show it. */
    static class ValueModel {
        private final double value;
        private final List listeners = new ArrayList();

        ValueModel(double value) {
            this.value = value;
        }

        double getValue() {
            return value;
        }

        void addListener(BalanceField field) {
            listeners.add(field);
        }

        void removeListener(BalanceField field) {
            listeners.remove(field);
        }
    }

    /** Formats the balance as the contract's formatter does. */
    static class ValueFormatter {
        private final formatting.Formatter formatter;

        ValueFormatter(formatting.Formatter formatter) {
            this.formatter = formatter;
        }

        String format(double value, ValueSource source) {
            return formatter.format(value);
        }
    }
}
