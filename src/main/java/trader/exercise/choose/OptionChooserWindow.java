package trader.exercise.choose;

public class OptionChooserWindow {
}
