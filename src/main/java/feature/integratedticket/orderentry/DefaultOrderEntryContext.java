package feature.integratedticket.orderentry;

public class DefaultOrderEntryContext implements OrderEntryContext {
}
