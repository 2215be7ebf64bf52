package feature.optionhedger.rollover;

public class RolloverWriter {
}
