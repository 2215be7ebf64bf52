package feature.integratedticket.orderentry;

import java.awt.Component;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class OrderEntryPanel extends Component {
    /** The size shown for an order in the order combo. */
    public static final NumberFormat SIZE_FORMAT = new DecimalFormat("0");
    /** The limit price of an order that has none (the unset price). */
    public static final double NO_PRICE = Double.MAX_VALUE;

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
}
