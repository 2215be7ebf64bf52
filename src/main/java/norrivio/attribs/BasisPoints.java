package norrivio.attribs;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import jclient.Order;

import jmarketrules.MarketRule;

import norrivio.Attribute;
import norrivio.DoubleAttribute;

/**
 * The spread of a basis-points order, in basis points.
 */
public class BasisPoints extends DoubleAttribute {
    public static final BasisPoints INSTANCE = new BasisPoints();

    public BasisPoints() {
        super(4023, "Basis_Points");
    }

    /**
     * The order's spread as text, with as many decimals as the price rule allows; "" when the
     * order has none.
     */
    public String format(MarketRule rule, Order order) {
        Attribute own = of(order);
        double value = own instanceof DoubleAttribute ? ((DoubleAttribute) own).getValue() : Double.MAX_VALUE;
        if (value == Double.MAX_VALUE) {
            return "";
        }
        DecimalFormat format = new DecimalFormat("0", new DecimalFormatSymbols(MarketRule.locale));
        format.setMaximumFractionDigits(rule != null ? rule.getDigits() : 2);
        return format.format(value);
    }
}
