package portfolio;

import javax.swing.JPanel;

import feature.optionhedger.SymbolFilter;

import talrenex.ExecReportElement;
import talrenex.ExecutionFilter;

/**
 * The symbol filter of a summary panel's trades table: an execution passes when its symbol starts
 * with the text typed into the panel's filter field (any case); an empty text lets all through.
 */
public class IndexPanel extends ExecutionFilter {
    private final SymbolFilter symbols = new SymbolFilter();

    /** Made by the panel it serves; the second argument is unused (the panel passes null). */
    public IndexPanel(JPanel panel, Object unused) {
        symbols.setIgnoreCase(true);
    }

    /** Takes the filter text; tells whether it changed, so the table is filtered again. */
    public boolean setFilter(String filter) {
        return symbols.setFilter(filter);
    }

    public boolean accepts(ExecReportElement element) {
        return symbols.matches(element.getDisplaySymbol());
    }
}
