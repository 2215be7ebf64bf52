/*
 * Runnable that shows an informational message about one execution unless the store's report count
 * for the execution's order key has reached the limit. The text is the matching order's
 * description when the client's order list finds the order id, and otherwise the execution's own
 * description. When the report has a trailing key, that key is appended on a new line. The count
 * is passed as the message's last argument.
 */
package talrenex;

import jclient.AppContext;
import jclient.Order;

import jfix.TrailingKey;

import ji18n.Language;

import jutils.StringUtils;

class ExecReportTask implements Runnable
{
    final ContractStore store;
    final Execution execution;
    final int limit;
    
    ExecReportTask(ContractStore store, Execution execution, int limit)
    {
        this.store = store;
        this.execution = execution;
        this.limit = limit;
    }
    public void run()
    {
        int count = ContractStore.getReportCount(store, execution.getOrderKey());
        if (count < limit)
        {
            Order order = ContractStore.getClient().getOrders().find(execution.getOrderKey().getOrderId());
            String msg = 
                order == null ?
                    execution.getDescription() :
                    order.getDescription(true);
            TrailingKey key = execution.getReport().getTrailingKey(); 
            if (key != null)
            {
                msg = msg + '\n' + Language.getString("Key") + ':' + key.toKeyString();
            }
            StringUtils.showMessage(AppContext.getMainFrame(), Language.getString("ExecReportMgr_Inf"), msg, String.valueOf(count));
        }
    }
}
