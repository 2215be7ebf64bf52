package veldaren.spinner;

public class NumberSpinner {
    public NumberSpinner(SpinnerConfig model) {
    }
}
