package jclient;

import java.util.HashSet;
import java.util.Set;

import jfix.ConidExchangePair;
import jfix.ContractDetailsRequest;

/**
 * Asks the server again for the details of a contract whose page row misses a detail value
 * (ContractDetailsColumn). The answer comes back as a definition on the session's usual path; each
 * contract is asked for once, so rows drawn again while they still miss the value send nothing more.
 */
public class ContractDetailsLoader {
    private final AppContext context;
    /** The contract ids whose details were asked for. */
    private final Set requested = new HashSet();

    ContractDetailsLoader(AppContext context) {
        this.context = context;
    }

    /** Sends a details request for the row's contract, unless one went out for it already. */
    public void request(RowContext row, Contract2 contract) {
        Integer conid = Integer.valueOf(contract.getConid());
        synchronized (requested) {
            if (requested.contains(conid))
                return;
            ContractDetailsRequest request = new ContractDetailsRequest("ContractDetails");
            request.add(new ConidExchangePair(contract.getConid(), contract.getExchange()));
            // not sent (no connection yet): the next row that misses the value asks again
            if (context.submit(request))
                requested.add(conid);
        }
    }

    /**
     * The company details of the contract: made from what the session holds of its details (company
     * name, industry, category), the server asked again for them, and the callback told.
     */
    public void request(Contract2 contract, feature.company.CompanyCallback callback) {
        ContractDetails held = contract.getDetails();
        contract.getInfo().setDetails(new feature.company.ContractDetails(held.getCompanyName(), contract.getSymbol(),
                held.getIndustry(), held.getCategory()));
        request((RowContext) null, contract);
        callback.contractReceived(contract);
    }
}
