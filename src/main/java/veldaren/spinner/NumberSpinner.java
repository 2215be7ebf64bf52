package veldaren.spinner;

import javax.swing.JSpinner;

/** A spinner of numbers, set up by its config. */
public class NumberSpinner extends JSpinner {
    public NumberSpinner(SpinnerConfig model) {
        super(model);
    }
}
