package feature.integratedticket.orderentry;

public class AttachedHedgingEditor {
}
