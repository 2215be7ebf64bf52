package feature.optionhedger.rollover;

public class SaveListener {
}
