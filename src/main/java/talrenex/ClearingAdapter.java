/*
 * Presents one tree row as a clearing source. The account spec, clearing, position info and
 * read-only flag are looked up through TreeRow.getRowOf(owner) on every call rather than stored,
 * so they follow the row's current state. The source is read-only exactly when that row is a combo
 * and never reports itself as single-leg. Label, note, entries, tag and order type are always
 * null, and isOverridden is always false.
 */
package talrenex;

import feature.clearing.ClearingSource;
import feature.clearing.PositionInfo;

import jalrotor.def.AccountSpec;

import norrivio.attribs.Clearing;

import java.util.List;

class ClearingAdapter implements ClearingSource {
    final TreeRow owner;

    ClearingAdapter(final TreeRow owner) {
        this.owner = owner;
    }

    public AccountSpec getAccountSpec() {
        return TreeRow.getRowOf(owner).getAccountSpec();
    }

    public Clearing getClearing() {
        return TreeRow.getRowOf(owner).getClearing();
    }

    public PositionInfo getPositionInfo() {
        return TreeRow.getRowOf(owner).getPositionInfo();
    }

    public boolean isSingleLeg() {
        return false;
    }

    public boolean isReadOnly() {
        return TreeRow.getRowOf(owner).isCombo();
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public boolean isOverridden() {
        return false;
    }

    @Override
    public String getNote() {
        return null;
    }

    @Override
    public List getEntries() {
        return null;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public jfix.OrderType getOrderType() {
        return null;
    }
}
