/*
 * Represents one account under a RolloverGroup: the account name, its index and its own selection
 * state. Toggling a row flips that state and asks the parent group to recompute its tri-state,
 * while the group sets row states directly with setState. Rows sort by account name, ignoring
 * case.
 */
package feature.optionhedger.rollover;

import feature.optionhedger.AccountRow;
import feature.optionhedger.ExpansionCell;
import feature.optionhedger.UnderlyingOrAccount;
import feature.selector.TristateCheckBox;
import feature.selector.TristateCheckBox.State;

import jalrotor.def.AccountSpec;

/**
 * A single account row in underlying's group
 */
public final class RolloverRow implements RolloverNode, Comparable, AccountRow {
    private final RolloverGroup parent;
    private final String accountName;
    private final int index;
    private TristateCheckBox.State state = TristateCheckBox.State.SELECTED;

    @Override
    public State getState() {
        return state;
    }

    /**
     * Empty, so account rows show no description text; the group row carries it.
     */
    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getLabel() {
        // Empty, so account rows show no roll target label; the group row carries it.
        return "";
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public ExpansionCell getNode() {
        // CHILD_ROW instead of an expansion state, matching toggleExpansion doing nothing.
        return new ExpansionCell(accountName, UnderlyingOrAccount.ExpansionState.CHILD_ROW);
    }

    @Override
    public AccountSpec getAccountSpec() {
        // Built from the name on each call rather than stored.
        return AccountSpec.of(accountName);
    }

    @Override
    public void toggleExpansion() {
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public RolloverGroup getGroup() {
        // Null, unlike a group which returns itself, so a null result marks an account row.
        return null;
    }

    public RolloverRow(final RolloverGroup parent, final String accountName, final int index) {
        super();
        this.parent = parent;
        this.accountName = accountName;
        this.index = index;
    }

    /**
     * SELECTED becomes NOT_SELECTED and anything else becomes SELECTED, e.g. a PARTIAL row turns
     * SELECTED; the parent then recomputes its state.
     */
    public void toggle() {
        State newState = state;
        if (RolloverPanel.guard == 0) {
            newState = newState == State.SELECTED ? State.NOT_SELECTED : State.SELECTED;
        }
        state = newState;
        parent.updateState();
    }

    /**
     * Does not notify the parent; the group calls this while pushing its own state down.
     */
    public void setState(final State state) {
        this.state = state;
    }

    @Override
    public int getAccountRank() {
        return getIndex();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(accountName);
        sb.append("=");
        sb.append(index);
        return sb.toString();
    }

    public int compareByName(final RolloverRow another) {
        return accountName.compareToIgnoreCase(another.accountName);
    }

    @Override
    public int compareTo(final Object o) {
        return compareByName((RolloverRow)o);
    }
}
