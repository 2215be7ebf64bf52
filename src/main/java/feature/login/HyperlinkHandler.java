/*
 * Hands the URL of a clicked link in the compliance text to BrowserLauncher.openUrl. ENTERED and
 * EXITED events fall through without effect.
 */
package feature.login;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import obtator.trader.common.BrowserLauncher;

/** Handles the compliance condition text field hyperlink events. */
class HyperlinkHandler implements HyperlinkListener {

    final ComplianceDialog dialog;

    HyperlinkHandler(ComplianceDialog complianceDialog) {
        dialog = complianceDialog;
    }

    public void hyperlinkUpdate(HyperlinkEvent he) {
        if (HyperlinkEvent.EventType.ACTIVATED.equals(he.getEventType())) {
            BrowserLauncher.openUrl(he.getURL().toString());
        }
    }
}
