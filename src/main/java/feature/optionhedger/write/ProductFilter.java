package feature.optionhedger.write;

import talrenex.ExecReportElement;
import talrenex.ExecReportFilter;

import trader.order.OrderKind;

/**
 * Keeps only execution reports whose order kind name equals the WRITE kind's name.
 */
class ProductFilter extends ExecReportFilter {

    @Override
    public boolean accept(ExecReportElement execReportElement) {
        return execReportElement.getOrderKindName().equals(OrderKind.WRITE.getName());
    }
}
