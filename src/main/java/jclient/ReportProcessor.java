package jclient;

import java.util.HashMap;
import java.util.Map;

import jfix.FixOrderState;
import jsecdef.SecDefResponse;
import jutils.StringUtils;
import talrenex.ExecReport;
import talrenex.ExecReportElement;

/**
 * The session's execution reports of orders: a report of a working order the session does not hold
 * (one of an earlier session) restores that order (OrderProcessor): its contract is asked for by id,
 * and the reports that come meanwhile wait for it; then each report goes to the order it names.
 */
public class ReportProcessor {
    private final AppContext context;
    /** The orders being restored, by their id (11). */
    private final Map restoring = new HashMap();

    public ReportProcessor(AppContext context) {
        this.context = context;
    }

    /** A report of an order the session does not hold: a working one is restored; one being restored waits. */
    public void restore(ExecReport report) {
        final OrderProcessor processor;
        synchronized (this) {
            OrderProcessor pending = (OrderProcessor) restoring.get(report.getOrderRef());
            if (pending != null) {
                pending.addReport(report, true);
                return;
            }
            String status = report.getFields().get(39);
            FixOrderState state = status == null || status.length() == 0 ? null : FixOrderState.fromCode(status.charAt(0));
            int conid = report.getFields().getInt(6008);
            if (state == null || !state.isOpen() || conid <= 0 || report.getOrderRef() == null)
                return;
            processor = OrderProcessor.create(report);
            restoring.put(report.getOrderRef(), processor);
        }
        StringUtils.log("restoring order " + report.getOrderRef());
        context.getContractService().requestSecDef(report.getFields().getInt(6008), report.getFields().get(207), "OrderProcessor",
            new ProcessCallback() {
                public void process(SecDefResponse response, AppContext session, ManagedFrame window) {
                    processor.process(response, session, null);
                }
            });
    }

    /** The processor's order is made and held: its reports go to it from now on. */
    synchronized void restored(OrderProcessor processor) {
        restoring.remove(processor.getReport().getOrderRef());
    }

    /** A report for an order of the session (the source, when given, is who read it): the order takes it. */
    public void handleReport(Object source, ExecReport report) {
        context.getOrderManager().onReport(new ExecReportElement(report));
    }

    /** No contract was found for the order the report is of: it is not restored. */
    public void handleUnresolved(ExecReport report) {
        StringUtils.logWarning("order " + report.getOrderRef() + " not restored: no definition of contract " + report.getFields().get(6008));
        synchronized (this) {
            restoring.remove(report.getOrderRef());
        }
    }
}
