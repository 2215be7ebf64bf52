/*
 * Lists the confirmed order's attached orders as one label each, by description, in a titled
 * single-column grid.
 */
package trader.order.confirm;

import java.awt.GridLayout;

import javax.swing.JLabel;

import jclient.Order;

import trader.common.SwingUtils;

/**
 * The orders attached to the confirmed order, one line each.
 */
public class IconSource extends ConfirmPanel {
    @Override
    protected void buildLayout() {
        setBorder(SwingUtils.createTitledBorder(ji18n.Language.get("Attached_orders")));
        // Zero rows lets the grid grow by one row for each added label.
        setLayout(new GridLayout(0, 1));
    }

    @Override
    protected void onShown() {
        jclient.OrderAttachments attachments = getOrder().getAttachments();
        // Without attachments the panel stays empty but keeps its title.
        for (int i = 0; attachments != null && i < attachments.getCount(); i++) {
            Order attached = attachments.get(i);
            add(new JLabel(attached.getDescription()));
        }
    }
}
