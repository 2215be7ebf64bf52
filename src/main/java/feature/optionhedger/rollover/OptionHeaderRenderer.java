package feature.optionhedger.rollover;

public class OptionHeaderRenderer {
}
