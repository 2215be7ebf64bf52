package feature.mdbuttons;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import feature.ssoserver.SsoAction;

import ji18n.Language;

/**
 * The line of market-data buttons above a book or time-and-sales table: it names the contracts
 * whose market data is not subscribed and offers the subscription page for them.
 */
public class OverlinePanel extends JPanel {
    private final JLabel label = new JLabel();
    private final JButton subscribe = new JButton(Language.getString("Subscribe"));
    private final List items = new ArrayList();

    public OverlinePanel() {
        super(new FlowLayout(FlowLayout.LEFT, 4, 2));
        add(label);
        add(subscribe);
        subscribe.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SsoAction.SUBSCRIBE_MAIN.viewUrl(SsoAction.createServiceParameters(items));
            }
        });
    }

    /**
     * Shows the contracts whose data changed: those of the first set lack their primary data,
     * those of the second have only delayed data.
     */
    public void setItems(Set primary, Set secondary) {
        items.clear();
        items.addAll(primary);
        items.addAll(secondary);
        StringBuffer text = new StringBuffer(Language.getString("Market_data_not_subscribed")).append(':');
        for (Iterator it = items.iterator(); it.hasNext();) {
            Object item = it.next();
            text.append(' ').append(item instanceof jclient.Contract2 ? ((jclient.Contract2) item).getDisplayName(false) : item);
        }
        label.setText(text.toString());
        revalidate();
        repaint();
    }
}
