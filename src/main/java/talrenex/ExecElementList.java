package talrenex;

import java.util.ArrayList;

/**
 * The executions under one row of the trades view, in the order they were added; an execution is
 * held once.
 */
public class ExecElementList extends ArrayList {
    public boolean add(Object element) {
        return !contains(element) && super.add(element);
    }

    public ExecReportElement getElement(int i) {
        return (ExecReportElement) get(i);
    }
}
