package trader.order.preview;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.Order;
import jclient.order.PreviewMode;

/** Shows an order in one line, as a preview beside the ticket that builds it: side, size, contract, type and price. */
public class PreviewPanel extends JPanel {
    private final int style;
    private PreviewMode mode = PreviewMode.STANDARD;
    private JLabel text;
    private Order order;

    public PreviewPanel(String name, int style) {
        super(new BorderLayout());
        this.style = style;
        setName(name);
    }

    public void setMode(PreviewMode mode) {
        this.mode = mode;
    }

    /** Builds the line the order is shown in. */
    public void init() {
        text = new JLabel();
        add(text, BorderLayout.CENTER);
    }

    public void setOrder(Order order) {
        this.order = order;
        if (text != null) {
            text.setText(describe(order));
        }
    }

    static String describe(Order order) {
        if (order == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        append(sb, order.getSideLabel());
        append(sb, String.valueOf(order.getQuantity()));
        append(sb, order.getDisplayName(true));
        append(sb, order.getOrderTypeName());
        append(sb, order.getPriceText());
        return sb.toString();
    }

    private static void append(StringBuilder sb, String part) {
        if (part != null && part.length() > 0) {
            sb.append(sb.length() > 0 ? " " : "").append(part);
        }
    }

    /** Lets go of the order and the line that showed it. */
    public void dispose() {
        order = null;
        removeAll();
        text = null;
    }
}
