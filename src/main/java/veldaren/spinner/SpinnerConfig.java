package veldaren.spinner;

import javax.swing.SpinnerNumberModel;

/** The numbers a number spinner steps through: its value, limits and step. */
public class SpinnerConfig extends SpinnerNumberModel {
}
