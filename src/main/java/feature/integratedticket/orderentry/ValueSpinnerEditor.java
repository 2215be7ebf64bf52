package feature.integratedticket.orderentry;

public class ValueSpinnerEditor {
}
