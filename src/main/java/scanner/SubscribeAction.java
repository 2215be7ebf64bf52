/*
 * When triggered, opens the main subscribe SSO action's URL with service parameters built from the
 * service context of the ScanTablePanel that owns the parent mouse listener.
 */
package scanner;

import feature.ssoserver.SsoAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the subscription page.
 */
class SubscribeAction implements ActionListener {
  final SubscribeMouseListener parent;

  SubscribeAction(SubscribeMouseListener parent) {
    this.parent = parent;
  }

  public void actionPerformed(final ActionEvent e) {
    final SsoAction concreteSsoActionModel = SsoAction.SUBSCRIBE_MAIN;
    concreteSsoActionModel.viewUrl(
        SsoAction.createServiceParameters(ScanTablePanel.getServiceContext(parent.owner)));
  }
}
