/*
 * Vector of ExecReportElement entries. It is either empty with room for one, or built by wrapping
 * each report of an ExecutionList in a new element, in the same order.
 */
package talrenex;

import java.util.Vector;

public class OrderList extends Vector {
    public OrderList() {
        super(1);
    }

    OrderList(ExecutionList executions) {
        for (int i = 0; i < executions.size(); i++) {
            ExecReportElement order = new ExecReportElement(
                    executions.reportAt(i));
            add(order);
            if (ExecReportElement.haltFlag)
                break;
        }

    }

    /**
     * Casts the stored object, so only ExecReportElement entries may be added.
     */
    public ExecReportElement orderAt(int i) {
        return (ExecReportElement) super.get(i);
    }
}
