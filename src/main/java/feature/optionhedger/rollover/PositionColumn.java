package feature.optionhedger.rollover;

public class PositionColumn {
}
