/*
 * Asks the contract cache for an ANYEXCH key with any order type, wildcard symbol and all data
 * modes, and tells ChartSupport whether an entry exists.
 */
package jclient;

import jconnection.service.ContractKey;
import jconnection.service.DataMode;
import jconnection.service.ServiceCallback;
import jfix.OrderType;

class AnyExchangeCheck implements ServiceCallback {

  public void execute() {
    final boolean exchange = AppContext.getInstance().getContractCache().lookup(
        new ContractKey("ANYEXCH", OrderType.ANY, "*", DataMode.ALL)) != null;
    // A null lookup result means absent, so false is passed.
    ChartSupport.setAnyExchange(Boolean.valueOf(exchange));
  }

}
