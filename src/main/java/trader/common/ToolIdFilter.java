/*
 * Accepts exec report elements whose contract id equals the id set through setId and whose trading
 * tool id, as a long, equals the one given at construction.
 */
package trader.common;

import norrivio.attribs.TradingToolId;

import talrenex.ExecReportElement;
import talrenex.ExecReportFilter;

public
class ToolIdFilter extends ExecReportFilter {
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public
    ToolIdFilter(long toolId) {
        super();
        this.targetId = toolId;
    }

    private int id;
    private final long targetId;

    @Override
    public
    boolean accept(ExecReportElement object) {
        if (object.getContractId() != this.getId()) {
            return false;
        }
        final long toolId = TradingToolId.toLong(object.getTradingToolId());
        // The three-way compare reduces to equality: only 0 passes, so tool id 7 against target 7
        // is accepted, while 6 or 8 is not.
        return ((toolId <
                this.targetId) ? -1
                : ((toolId == this.targetId) ? 0
                : 1)) == 0;
    }
}
