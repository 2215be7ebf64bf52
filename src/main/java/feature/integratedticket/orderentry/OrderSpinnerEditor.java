package feature.integratedticket.orderentry;

public class OrderSpinnerEditor {
}
