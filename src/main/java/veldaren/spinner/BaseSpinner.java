package veldaren.spinner;

import javax.swing.JSpinner;

/** A spinner stepping through the choices of its model. */
public class BaseSpinner extends JSpinner {
    public BaseSpinner(ChoiceModel model) {
        super(model);
    }
}
