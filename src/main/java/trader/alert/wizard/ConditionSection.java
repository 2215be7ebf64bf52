package trader.alert.wizard;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import trader.alert.data.Condition;
import trader.alert.data.ConditionNames;
import trader.alert.data.PriceCondition;

/** Edits one condition: a header naming it and, for a price condition, its price. */
public class ConditionSection extends JPanel {
    private static final long serialVersionUID = 1L;

    /** The header line of a section. */
    public static class Header extends JLabel {
        private static final long serialVersionUID = 1L;

        Header(String title) {
            super(title);
        }

        public String getTitle() {
            return getText();
        }
    }

    private final Header header;
    private final JTextField priceField = new JTextField(10);

    public ConditionSection(String title) {
        super(new BorderLayout());
        header = new Header(title);
        add(header, BorderLayout.NORTH);
        add(priceField, BorderLayout.CENTER);
    }

    public Header getHeader() {
        return header;
    }

    /** Shows the condition; the price can be changed only when editable. */
    public void load(Condition condition, boolean editable, Object unused) {
        header.setText(ConditionNames.describe(condition));
        if (condition instanceof PriceCondition) {
            double p = ((PriceCondition) condition).getPrice();
            priceField.setText(p == Double.MAX_VALUE ? "" : String.valueOf(p));
        }
        priceField.setEditable(editable);
    }

    /** Writes the price typed back to the condition (empty: unset); text that is not a number is refused. */
    public void save(Condition condition) throws trader.common.TraderException {
        if (condition instanceof PriceCondition) {
            String t = priceField.getText().trim();
            double p;
            try {
                p = t.length() == 0 ? Double.MAX_VALUE : Double.parseDouble(t);
            } catch (NumberFormatException e) {
                throw new trader.common.TraderException(trader.common.tag.TagConstants.INVALID_PRICE, priceField);
            }
            ((PriceCondition) condition).setPrice(p);
            header.setText(ConditionNames.describe(condition));
        }
    }
}
