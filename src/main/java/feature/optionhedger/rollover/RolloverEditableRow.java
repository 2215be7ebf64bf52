package feature.optionhedger.rollover;

import feature.optionhedger.EditableRow;

public class RolloverEditableRow extends EditableRow {
}
