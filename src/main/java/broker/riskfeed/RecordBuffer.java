package broker.riskfeed;

public class RecordBuffer {
}
