package feature.mdbuttons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import feature.ssoserver.SsoAction;

/**
 * A click on a market-data button opens the market data subscription page.
 */
public class SubscriptionManagerListener implements ActionListener {
    SubscriptionManagerListener(JPanel control) {
    }

    public void actionPerformed(ActionEvent e) {
        SsoAction.SUBSCRIBE_MAIN.viewUrl();
    }
}
