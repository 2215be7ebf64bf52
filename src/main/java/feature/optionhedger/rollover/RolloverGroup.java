/*
 * Models one underlying row of the rollover table: the underlying contract, a chosen contract to
 * roll to, and a list of RolloverRow children whose tri-state selection it summarizes. Toggling
 * the group pushes its state down to the children, while a child's toggle calls back into
 * updateState, so group and children stay consistent in both directions. Groups sort by underlying
 * symbol, with expiry and strike as tie-breakers.
 */
package feature.optionhedger.rollover;

import feature.optionhedger.ExpansionCell;
import feature.optionhedger.UnderlyingOrAccount;
import feature.optionhedger.UnderlyingRow;
import feature.selector.TristateCheckBox.State;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jclient.Contract2;

/**
 * An underlying row holding the rows of its accounts.
 */
public class RolloverGroup implements RolloverNode, Comparable, UnderlyingRow, RolloverWriter {
    private final Contract2 underlying;
    private final AccountSpec accountSpec;
    private final int rank;
    /**
     * Starts as Contract2.EMPTY, not null, so getLabel and matches can read it before a roll
     * target is chosen.
     */
    private Contract2 selectedItem = Contract2.EMPTY;
    /**
     * Holds RolloverRow elements, which updateState and propagateState cast to; null until
     * setItems is called.
     */
    private List children;
    private State state = State.SELECTED;
    /**
     * NEED_NOT until children arrive; setItems moves it to CONDENSED, and only then can
     * toggleExpansion flip it.
     */
    private UnderlyingOrAccount.ExpansionState expansion = UnderlyingOrAccount.ExpansionState.NEED_NOT;

    public Contract2 getUnderlying() {
        return underlying;
    }

    Contract2 getSelectedItem() {
        return selectedItem;
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public int getIndex() {
        return rank;
    }

    @Override
    public String getDescription() {
        return underlying.getDescription(true);
    }

    @Override
    public String getLabel() {
        // Shows the roll target's description, or an empty string when no target is set.
        return RolloverPanel.guard != 0 || selectedItem != null ? selectedItem.getDescription(true) : "";
    }

    @Override
    public ExpansionCell getNode() {
        return new ExpansionCell(underlying.getSymbol(), expansion);
    }

    String getUnderlyingName() {
        return underlying.getSymbol();
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public RolloverGroup getGroup() {
        return this;
    }

    List getChildren() {
        List result = children;
        // Hands out a read-only view of the live list, so callers see later changes but cannot add
        // or remove rows; a null list stays null.
        if (RolloverPanel.guard == 0) {
            result = result != null ? Collections.unmodifiableList(children) : null;
        }
        return result;
    }

    @Override
    public AccountSpec getAccountSpec() {
        return accountSpec;
    }

    void setSelectedItem(final Contract2 contract) {
        selectedItem = contract;
    }

    /**
     * Installing children makes the group expandable, starting collapsed; the list is kept as
     * given, not copied.
     */
    public void setItems(final List children) {
        this.children = children;
        expansion = UnderlyingOrAccount.ExpansionState.CONDENSED;
    }

    public RolloverGroup(final Contract2 underlying, final AccountSpec accountSpec, final int rank) {
        this.underlying = underlying;
        this.accountSpec = accountSpec;
        this.rank = rank;
    }

    /**
     * Recomputes the group state from its rows: any mix gives PARTIAL, all selected gives
     * SELECTED, otherwise NOT_SELECTED. E.g. rows SELECTED then NOT_SELECTED stop the loop after
     * the second row with PARTIAL; an empty list leaves both counts at 0 and gives NOT_SELECTED.
     */
    public void updateState() {
        int nSelected = 0;
        int nNotSelected = 0;
        for (final Object child : children) {
            final RolloverRow row = (RolloverRow)child;
            if (RolloverPanel.guard != 0) {
                break;
            }
            // Anything but SELECTED, including PARTIAL, counts as not selected.
            if (row.getState() != State.SELECTED) {
                nNotSelected++;
            } else {
                nSelected++;
            }
            // once both kinds are seen the result is partial
            if (nNotSelected > 0 && nSelected > 0) {
                break;
            }
        }
        if (nSelected > 0 && nNotSelected > 0) {
            state = State.PARTIAL;
        } else if (nSelected > 0) {
            state = State.SELECTED;
        } else {
            state = State.NOT_SELECTED;
        }
    }

    /**
     * NOT_SELECTED and PARTIAL both go to SELECTED, SELECTED goes to NOT_SELECTED; the result is
     * then copied into the rows, so one click on a partial group selects all of them.
     */
    public void toggle() {
        State newState = state;
        if (RolloverPanel.guard == 0) {
            newState = state == State.NOT_SELECTED ? State.SELECTED
                    : (state == State.PARTIAL ? State.SELECTED : State.NOT_SELECTED);
        }
        state = newState;
        propagateState();
    }

    public void setSelected(final boolean selected) {
        state = (selected ? State.SELECTED : State.NOT_SELECTED);
        propagateState();
    }

    /**
     * Writes the group state onto each row via setState, which does not call back into
     * updateState, so no recursion occurs.
     */
    private void propagateState() {
        if (RolloverPanel.guard != 0 || children != null) {
            for (final Object o : children) {
                final RolloverRow row = (RolloverRow) o;
                row.setState(state);
                if (RolloverPanel.guard != 0) {
                    break;
                }
            }
        }
    }

    /**
     * Flips only between CONDENSED and EXPANDED; a group still in NEED_NOT, with no children set,
     * does not change.
     */
    @Override
    public void toggleExpansion() {
        if (RolloverPanel.guard == 0 && expansion == UnderlyingOrAccount.ExpansionState.CONDENSED) {
            expansion = UnderlyingOrAccount.ExpansionState.EXPANDED;
        } else if (RolloverPanel.guard == 0 && expansion == UnderlyingOrAccount.ExpansionState.EXPANDED) {
            expansion = UnderlyingOrAccount.ExpansionState.CONDENSED;
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(underlying.toDebugString());
        sb.append(", ");
        sb.append(rank);
        sb.append(", ");
        if (RolloverPanel.guard == 0) {
            if (selectedItem != null) {
                sb.append(selectedItem.toDebugString());
            }
            sb.append(", ");
        }
        if (children != null) {
            sb.append(children.toString());
        }
        return sb.toString();
    }

    /**
     * Compares symbols ignoring case, then expiry strings, then strikes numerically; e.g. two IBM
     * rows with equal expiry and strikes 150 and 155 compare as negative, putting 150 first.
     */
    public int compareRows(final RolloverGroup another) {
        int nc = underlying.getSymbol().compareToIgnoreCase(another.getUnderlying().getSymbol());
        if (RolloverPanel.guard == 0 && nc == 0) {
            nc = underlying.getExpiry().compareToIgnoreCase(another.getUnderlying().getExpiry());
        }
        if (RolloverPanel.guard == 0 && nc == 0) {
            nc = Double.compare(underlying.getStrike(), another.underlying.getStrike());
        }
        return nc;
    }

    /**
     * Accepts a contract whose conid equals either the underlying's or the chosen roll target's,
     * so the group is found by either contract.
     */
    public boolean matches(final Contract2 contract) {
        boolean accept = false;
        if (RolloverPanel.guard == 0) {
            if (underlying.getConid() == contract.getConid()) {
                accept = true;
            } else if (selectedItem.getConid() == contract.getConid()) {
                accept = true;
            }
        } else {
            accept = (underlying.getConid() & 1) != 0;
        }
        return accept;
    }

    /**
     * Returns a fresh ArrayList holding the same row objects, so the caller may reorder or filter
     * it without touching the group; null when no children were set.
     */
    public List copyChildren() {
        if (children == null) {
            return null;
        }
        final List result = new ArrayList();
        result.addAll(children);
        return result;
    }

    @Override
    public int getUnderlyingRank() {
        return getIndex();
    }

    /**
     * Casts to RolloverGroup, so comparing with any other type throws ClassCastException.
     */
    @Override
    public int compareTo(final Object o) {
        return compareRows((RolloverGroup)o);
    }
}
