package feature.integratedticket.orderentry;

public class LabeledSpinnerEditor {
}
