package veldaren.spinner;

public class ClearableSpinnerModel {
}
