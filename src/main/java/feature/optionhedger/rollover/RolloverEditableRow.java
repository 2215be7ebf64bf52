package feature.optionhedger.rollover;

import feature.optionhedger.EditableRow;

/**
 * The group line whose roll-to option the pencil cell asks to change.
 */
public class RolloverEditableRow extends EditableRow {
    private final RolloverGroup row;

    public RolloverEditableRow(final RolloverGroup row) {
        this.row = row;
    }

    public RolloverGroup getRow() {
        return row;
    }
}
