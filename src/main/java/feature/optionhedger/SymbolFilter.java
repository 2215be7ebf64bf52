package feature.optionhedger;

/**
 * Filters the rows of an option hedger table by symbol. An empty filter lets every symbol
 * through; otherwise a symbol passes when it starts with the filter text, or, in match-all mode,
 * when it holds the text anywhere.
 */
public class SymbolFilter {
    private String filter = "";
    private boolean ignoreCase;
    private boolean matchAll;

    public void setIgnoreCase(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
    }

    public void setMatchAll(boolean matchAll) {
        this.matchAll = matchAll;
    }

    /**
     * @return whether the filter text changed; null counts as empty and blanks around it are
     *         dropped
     */
    public boolean setFilter(String text) {
        String value = text == null ? "" : text.trim();
        if (value.equals(filter)) {
            return false;
        }
        filter = value;
        return true;
    }

    public boolean matches(String symbol) {
        if (filter.length() == 0) {
            return true;
        }
        if (symbol == null) {
            return false;
        }
        String s = ignoreCase ? symbol.toUpperCase() : symbol;
        String f = ignoreCase ? filter.toUpperCase() : filter;
        return matchAll ? s.indexOf(f) >= 0 : s.startsWith(f);
    }
}
