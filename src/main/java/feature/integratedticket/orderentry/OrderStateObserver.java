package feature.integratedticket.orderentry;

public class OrderStateObserver {
}
