package feature.integratedticket.orderentry;

public class LogicChangeListener {
}
