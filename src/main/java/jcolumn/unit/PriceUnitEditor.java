package jcolumn.unit;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

import jclient.Order;

/**
 * The editor component of a price cell with units: the price text of the order being edited. Its
 * value keeps the unit and style of the spec it was set up with.
 */
public class PriceUnitEditor extends JPanel {
    private final JTextField field = new JTextField();
    private PriceSpec spec;
    private Order order;

    public PriceUnitEditor() {
        super(new BorderLayout());
        add(field, BorderLayout.CENTER);
    }

    /** Shows the spec's price text for the order. */
    public void setValue(PriceSpec spec, Order order) {
        this.spec = spec;
        this.order = order;
        field.setText(spec.getText() == null ? "" : spec.getText());
        field.selectAll();
    }

    /** The edited text, in the unit of the spec the editor was set up with. */
    public PriceSpec getValue() {
        return spec == null ? new PriceSpec(field.getText(), false, null)
                : new PriceSpec(field.getText(), spec.usesUnits(), spec.getUnit());
    }

    public Order getOrder() {
        return order;
    }

    public JTextField getField() {
        return field;
    }
}
