package feature.optionhedger.rollover;

public class RolloverLegRow {
}
