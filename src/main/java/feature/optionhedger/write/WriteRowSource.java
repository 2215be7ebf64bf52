/*
 * Extends HedgeRow with written and excess counts, a description, the parent group and a tristate
 * selection that can be toggled.
 */
package feature.optionhedger.write;

import feature.optionhedger.HedgeRow;
import feature.selector.TristateCheckBox;

public abstract interface WriteRowSource extends HedgeRow {
	public abstract int getWritten();

	public abstract int getExcess();

	public abstract String getDescription();

	public abstract HedgeRow getGroup();

	public abstract TristateCheckBox.State getState();

	public abstract void toggleSelected();
}
