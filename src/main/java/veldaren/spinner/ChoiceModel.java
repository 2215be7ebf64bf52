package veldaren.spinner;

import javax.swing.SpinnerModel;

public class ChoiceModel implements SpinnerModel {
}
