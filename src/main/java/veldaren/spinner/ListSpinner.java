package veldaren.spinner;

public class ListSpinner {
    public ListSpinner(ChoiceModel model) {
    }
}
