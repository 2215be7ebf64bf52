package feature.optionhedger;

public class OptionPickerDialog {
}
