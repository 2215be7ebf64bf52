package feature.integratedticket.orderentry;

public class OrderFieldsPanel {
}
