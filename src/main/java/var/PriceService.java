package var;

import java.util.Iterator;
import java.util.List;

import com.ib.jolt.ref.contract.ContractID;

/**
 * Answers requests for theoretical prices from the price sets of its repository; a contract with
 * no known set is answered with the contract alone. It stands in for the risk server's price
 * service, which this program cannot reach; nothing in the program fills its repository.
 */
public class PriceService {
    private static final PriceService INSTANCE = new PriceService();

    private final ContractRiskRepository repository = new ContractRiskRepository();

    public static PriceService getInstance() {
        return INSTANCE;
    }

    /**
     * Replies once for each requested contract id.
     */
    public void requestPrices(List conIds, TheoreticalPriceCallback callback) {
        for (Iterator it = conIds.iterator(); it.hasNext();) {
            ContractID contract = (ContractID) it.next();
            riskenv.ia.TheoreticalPriceSet set = repository.getTheoreticalPrices(contract);
            if (set != null) {
                callback.onPriceSetReceived(set);
            } else {
                callback.onContractReceived(contract);
            }
        }
    }
}
