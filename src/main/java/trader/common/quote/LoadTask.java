/*
 * Holds a security definition response, the session and the requester so that the panel's security
 * definition handling can run later, on whichever thread executes this task.
 */
package trader.common.quote;

import jclient.AppContext;
import jclient.Requester;

import jsecdef.SecDefResponse;

class LoadTask implements Runnable {
   final SecDefResponse secDef;
   final AppContext session;
   final Requester handler;
   final ContractEntryPanel panel;

   LoadTask(ContractEntryPanel panel, SecDefResponse secDef, AppContext session, Requester handler) {
      this.panel = panel;
      this.secDef = secDef;
      this.session = session;
      this.handler = handler;
   }

   @Override
   public void run() {
      ContractEntryPanel.handleSecDefsOf(panel, secDef, session, handler);
   }
}
