// Part of the stand-in for the broker's servers (see LoginServer): one service the stand-in serves
// on a client's session after the logon (contracts and orders, market data, accounts ...).
package loginserver;

import java.io.IOException;

interface FixService {
  /** Answers the message when it is one of this service's; false leaves it to the next service. */
  boolean onMessage(LoginServer.ClientSession session, FixMessage msg) throws IOException;

  /** The session has ended: what the service kept for it (subscriptions, say) goes. */
  void onClose(LoginServer.ClientSession session);
}
