package feature.optionhedger;

/**
 * The first cell of a line: its name and the state of its expander.
 */
public class ExpansionCell {
    private final String text;
    private final UnderlyingOrAccount.ExpansionState state;

    public ExpansionCell(String text, UnderlyingOrAccount.ExpansionState state) {
        this.text = text;
        this.state = state;
    }

    public UnderlyingOrAccount.ExpansionState getState() {
        return state;
    }

    public String toString() {
        return text;
    }
}
