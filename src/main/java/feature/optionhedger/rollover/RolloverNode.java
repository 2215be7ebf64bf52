package feature.optionhedger.rollover;

import feature.optionhedger.OptionRow;

/**
 * A line of the rollover table: either an underlying group or one account row under it.
 */
public interface RolloverNode extends OptionRow {
    String getDescription();

    String getLabel();

    RolloverGroup getGroup();
}
