package jalrorio;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jclient.Contract2;

import jfix.OrderType;

import ji18n.Language;

import jsecdef.SecurityDefinition;

import trader.common.ValidationException;

/**
 * The delta neutral part of a quote request: whether the request is delta neutral, the combo's
 * delta and the underlying's price, which the dialog hands to its DeltaNeutralOrderCreator.
 * The delta and price fields are editable only while the request is delta neutral; the owner
 * (the dialog) is not kept.
 */
public class DeltaPanel extends JPanel {
    private final JButton okButton;
    private final JCheckBox deltaCheck = new JCheckBox(Language.get("Delta_Neutral"));
    private final JTextField deltaField = new JTextField(6);
    private final JTextField priceField = new JTextField(8);
    private final ActionListener toggleListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            updateFields();
        }
    };
    /** Enter in a field confirms the dialog, as its OK button does. */
    private final ActionListener enterListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            okButton.doClick();
        }
    };
    private Contract2 contract;

    public DeltaPanel(Component owner, JButton okButton) {
        super(new GridLayout(3, 2, 4, 2));
        this.okButton = okButton;
        add(deltaCheck);
        add(new JLabel());
        add(new JLabel(Language.get("Delta")));
        add(deltaField);
        add(new JLabel(Language.get("Underlying_Price")));
        add(priceField);
        deltaCheck.addActionListener(toggleListener);
        deltaField.addActionListener(enterListener);
        priceField.addActionListener(enterListener);
        updateFields();
    }

    /** The combo the request is for; its underlying is the leg that hedges the delta. */
    public void setContract(Contract2 contract) {
        this.contract = contract;
    }

    public boolean isDeltaEnabled() {
        return deltaCheck.isSelected();
    }

    /**
     * Checks that the delta and the underlying price are numbers, and the price above zero,
     * while the request is delta neutral. The dialog checks the delta's range itself.
     */
    public void validateFields() throws ValidationException {
        if (!isDeltaEnabled()) {
            return;
        }
        if (Double.isNaN(parse(deltaField))) {
            throw new ValidationException(Language.get("Invalid_delta"), deltaField);
        }
        if (!(parse(priceField) > 0)) {
            throw new ValidationException(Language.get("Invalid_price"), priceField);
        }
    }

    /** The combo's delta as entered; NaN when the field holds no number. */
    public double getDelta() {
        return parse(deltaField);
    }

    /** The underlying's price as entered; NaN when the field holds no number. */
    public double getUnderlyingPrice() {
        return parse(priceField);
    }

    /** The definition of the leg that hedges the delta: the combo's underlying. */
    public SecurityDefinition getDeltaLegs() {
        return underlyingDefinition();
    }

    /** The definition of the combo's underlying; null before a contract is set. */
    public SecurityDefinition getUnderlyingContract() {
        return underlyingDefinition();
    }

    /** Lets go of the dialog: the panel no longer listens to its check box and fields. */
    public void release() {
        deltaCheck.removeActionListener(toggleListener);
        deltaField.removeActionListener(enterListener);
        priceField.removeActionListener(enterListener);
        contract = null;
    }

    private SecurityDefinition underlyingDefinition() {
        if (contract == null) {
            return null;
        }
        SecurityDefinition underlying = new SecurityDefinition();
        underlying.setConid(contract.getUnderlyingConid());
        underlying.setSymbol(contract.getUnderlyingSymbol());
        underlying.setSecType(OrderType.STOCK);
        underlying.setExchange(contract.getExchange());
        return underlying;
    }

    private void updateFields() {
        deltaField.setEnabled(isDeltaEnabled());
        priceField.setEnabled(isDeltaEnabled());
    }

    private static double parse(JTextField field) {
        try {
            return Double.parseDouble(field.getText().trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
