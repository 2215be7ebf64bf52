package broker.riskfeed;

public class ServiceListener {
}
