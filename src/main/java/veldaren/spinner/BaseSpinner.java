package veldaren.spinner;

public class BaseSpinner {
    public BaseSpinner(ChoiceModel model) {
    }
}
