package feature.integratedticket.orderentry;

public class ValueMapping {
}
