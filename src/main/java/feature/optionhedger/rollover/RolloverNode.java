/*
 * Common row contract for the rollover table, implemented by group rows and account rows.
 */
package feature.optionhedger.rollover;

import feature.optionhedger.ExpansionCell;
import feature.optionhedger.OptionRow;
import feature.selector.TristateCheckBox.State;

import jalrotor.def.AccountSpec;

/**
 * Columns read text, tri-state selection and expansion, and toggle rows, without knowing the row
 * kind.
 */
public interface RolloverNode extends OptionRow {
    String getDescription();

    String getLabel();

    RolloverGroup getGroup();

    State getState();

    int getIndex();

    ExpansionCell getNode();

    AccountSpec getAccountSpec();

    boolean isSelectable();

    void toggleExpansion();

    void toggle();
}
