package feature.optionhedger.rollover;

public class RolloverPositionRow {
}
