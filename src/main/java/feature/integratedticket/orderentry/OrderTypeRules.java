package feature.integratedticket.orderentry;

public class OrderTypeRules {
}
