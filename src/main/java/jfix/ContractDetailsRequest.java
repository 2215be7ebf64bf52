package jfix;

/** Asks for the details of the contracts of a list of contract id and exchange pairs. */
public class ContractDetailsRequest extends FixRequest2 {
    private final ArConidExchangePair pairs = new ArConidExchangePair();

    public ContractDetailsRequest(String userReqId) {
        super(RequestIds.fromPrefix(userReqId + "ReqByConid"));
    }

    public void add(ConidExchangePair pair) {
        pairs.add(pair);
        setSummary(pairs.summary());
    }

    public int size() {
        return pairs.size();
    }

    public ArConidExchangePair getPairs() {
        return pairs;
    }

    @Override
    public void appendFields(StringBuffer sb) {
        if (pairs.isEmpty()) {
            return;
        }
        appendHeader(sb);
        ArConidExchangePair.append(sb, pairs, 0, pairs.size());
    }
}
