package talrenex;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContractStore {

    /** The contract of an execution report as the trades view names it: the report's display name. */
    public static String getDescription(ExecReportElement report) {
        return report.getDisplayName();
    }

    /** The views told of each execution that is added or changes. */
    private final CopyOnWriteArrayList refreshables = new CopyOnWriteArrayList();

    public void addListener(ExecRefreshable listener) {
        refreshables.addIfAbsent(listener);
    }

    public void removeListener(ExecRefreshable listener) {
        refreshables.remove(listener);
    }

    /** Tells every listening view of the execution; added is true for a new one. */
    public void fireRefresh(ExecReportElement execution, boolean added) {
        for (Iterator it = refreshables.iterator(); it.hasNext();) {
            ((ExecRefreshable) it.next()).refresh(execution, added);
        }
    }
}
