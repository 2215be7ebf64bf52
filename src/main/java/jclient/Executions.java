package jclient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import talrenex.ExecReportElement;

/** The session's executions: the execution reports the server sent, one row each, in the order they came. */
public class Executions {
    private final Map byExecId = new LinkedHashMap();

    /**
     * Takes an execution; a report with no filled quantity is none. A report sent again under its execution id replaces the
     * first. True when the execution is a new one.
     */
    public synchronized boolean add(ExecReportElement execution) {
        if (execution.isEmpty())
            return false;
        return byExecId.put(execution.getExecId(), execution) == null;
    }

    /** A copy of the executions, in the order they came. */
    public synchronized List getAll() {
        return new ArrayList(byExecId.values());
    }

    /** Whether the execution is one of the session's and may be taken out of the views. */
    public synchronized boolean canRemove(ExecReportElement execution) {
        return byExecId.get(execution.getExecId()) == execution && execution.isRemovable();
    }
}
