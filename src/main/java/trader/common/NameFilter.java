/*
 * Accepts exec report elements for the set client's contract id whose name equals the
 * constructor's id string; until setClient is given a non-null contract, nothing passes.
 */
package trader.common;

import jclient.Contract2;

import talrenex.ExecReportElement;
import talrenex.ExecReportFilter;

public
class NameFilter extends ExecReportFilter {
    private Contract2 client;
    private String name;

    public void setClient(Contract2 client) {
        this .client = client;
    }

    public
    NameFilter(String id) {
        super();
        this .name = id;
    }

    @Override
    public
    boolean accept(ExecReportElement element) {
        return (client != null) && (element.getContractId() == client.getId()) && element.getName()
                .equals(name);
    }
}
