package broker.riskfeed;

public class IssuerImpl {
}
