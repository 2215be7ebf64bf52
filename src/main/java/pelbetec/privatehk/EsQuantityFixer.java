/*
 * Report listener that acts only on execution reports for the ES future. For such a report it sets
 * the report's private field Q by reflection. It then replaces the cached reports under that
 * account and execution id with one entry whose Quantity is "1", and logs a note through the outer
 * object's support. Any exception in these steps is only logged; onFinished and onCleared do
 * nothing.
 */
package pelbetec.privatehk;

import java.lang.reflect.Field;
import java.util.ArrayList;

import talrenex.ExecEntry;
import talrenex.ExecKey;
import talrenex.ExecReportElement;
import talrenex.ExecRequest;

import jfix.OrderType;

import jutils.StringUtils;

class EsQuantityFixer
    implements ExecRequest
{
    final SimulationMgr$8 parent;

    EsQuantityFixer(SimulationMgr$8 outer)
    {
        super();
        parent = outer;
    }

    public void onReport(ExecReportElement element, boolean flag)
    {
        if(element.getType() == OrderType.FUTURE && "ES".equals(element.getSymbol()))
        {
            try
            {
                Field field = element.getClass().getDeclaredField("Q");
                field.setAccessible(true);
                field.set(element, "MIBSX");
                ExecKey key = new ExecKey(element.getAccount(), element.getExecId());
                ExecEntry entry = new ExecEntry(key);
                entry.set("Quantity", "1");
                ArrayList arraylist = SimulationMgr$8.getAppContext().getServices().getExecutionService().getReportCache().getReports(key);
                // Clearing before adding leaves exactly one entry cached under the key.
                arraylist.clear();
                arraylist.add(entry);
                parent.getSupport().log("ES FUT trade updated. Please use right click in trades window to access SizeOpMod dialog");
            }
            catch(Exception exception)
            {
                StringUtils.logException(exception);
            }
        }
    }

    public void onFinished()
    {
    }

    public void onCleared()
    {
    }
}
