/*
 * Keeps only the execution reports whose order kind name equals the name of the WRITE kind.
 */
package feature.optionhedger.write;

import talrenex.ExecReportElement;
import talrenex.ExecutionFilter;

import trader.order.OrderKind;

class ProductFilter extends ExecutionFilter {

    @Override
    public boolean accepts(ExecReportElement execReportElement) {
        return execReportElement.getOrderKindName().equals(OrderKind.WRITE.getName());
    }
}
