/*
 * Gives an execution its display text only while its order status is active (empty otherwise,
 * unless skipChecks is set), and a row its display string.
 */
package talrenex;

class TradeLabelProvider
implements LabelProvider {

    public String getExecutionLabel(
            ExecReportElement tradeExec) {
        return ExecReportElement.skipChecks
                || tradeExec.getOrderStatus().isActive()
                ? tradeExec.getDisplayText() : "";
    }

    public String getOrderLabel(TreeRow row) {
        return row.toDisplayString();
    }
}
