package trader.common.quote;

import jclient.AppContext;
import jclient.SecDefListener;

import jsecdef.SecDef;

class LoadTask implements Runnable {
   final SecDef secDef;
   final AppContext session;
   final SecDefListener handler;
   final ContractEntryPanel panel;

   LoadTask(ContractEntryPanel panel, SecDef secDef, AppContext session, SecDefListener handler) {
      this.panel = panel;
      this.secDef = secDef;
      this.session = session;
      this.handler = handler;
   }

   @Override
   public void run() {
      // Runs all processing through the panel using the values captured at construction.
      ContractEntryPanel.processSecDef(panel, secDef, session, handler);
   }
}
