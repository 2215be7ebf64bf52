package feature.integratedticket.orderentry;

public class OeOrderCreator {
}
