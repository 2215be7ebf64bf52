package scanner.similarproducts;

import jclient.ContractInfo;

import jutils.StringUtils;

/**
 * One similar-products search: the contract it is for and the scan it runs. No file shows the
 * message that asks the scanner server for it, so nothing is sent and the listener is not called.
 */
public class SimilarProductsRequest
{
    public void send(ContractInfo contract, SimilarProductsScan scan, SimilarProductsListener listener)
    {
        StringUtils.logError("SimilarProductsRequest: no request form for similar-products scan " + scan.getId() + " is known; nothing sent");
    }
}
