/*
 * Hyperlink listener that calls SsoAction.SUBSCRIBE_MAIN.viewUrl() whenever any link is activated,
 * whatever its target; entered and exited events are ignored.
 */
package pelbetec;

import feature.ssoserver.SsoAction;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class SubscribeLinkListener implements HyperlinkListener {

        final ShowMarketScannerAction action;

        SubscribeLinkListener(ShowMarketScannerAction action) {
            this.action = action;
        }

        public void hyperlinkUpdate(HyperlinkEvent e) {
            if (HyperlinkEvent.EventType.ACTIVATED.equals(e.getEventType())) {
                SsoAction.SUBSCRIBE_MAIN.viewUrl();
            }
        }
    }
