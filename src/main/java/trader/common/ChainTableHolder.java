/*
 * Asks the session's contract service for the contract of each conid and exchange pair, routing
 * every answer to a collector made for that pair.
 */
package trader.common;

import jclient.AppContext;
import jclient.Contract2;
import jfix.ArConidExchangePair;
import trader.common.data.ContractCallback;
import trader.common.data.SecurityAcceptor;

public class ChainTableHolder {

    /** Asks for the contract of each pair; the acceptor hears the found ones once every request has answered. */
    public static void requestContracts(ArConidExchangePair pairs, boolean resend, SecurityAcceptor acceptor) {
        // One slot per pair; each collector is given this array and the index i of its pair.
        final Contract2[] contracts = new Contract2[pairs.size()];
        // A single counter is shared by all collectors of this call.
        final Counter counter = new Counter();
        for (int i = 0; i < pairs.size(); i++) {
            final QueryResultCollector collector = new QueryResultCollector(acceptor, contracts, counter, i);
            // The answer for pair i, whether a contract or an error, goes to collector i.
            AppContext.getInstance().getContractService().request(pairs.get(i), resend, new ContractCallback() {
                public void onContract(Contract2 result) {
                    collector.onResult(result);
                }

                public void onError(String reason) {
                    collector.onRejected(reason);
                }
            });
        }
    }
}
