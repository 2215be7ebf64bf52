package broker.riskfeed;

public class RiskContext {
    public static boolean DEBUG_FLAG;
    public static boolean ABORT;
}
