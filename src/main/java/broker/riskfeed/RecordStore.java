package broker.riskfeed;

public class RecordStore {
}
