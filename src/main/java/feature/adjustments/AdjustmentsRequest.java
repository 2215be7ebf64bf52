package feature.adjustments;

import java.util.List;

import solleza.xml.QueryRequest;

/** A query for price adjustments to the history service (subtype 10020 or 10021). */
public class AdjustmentsRequest extends QueryRequest {
    public AdjustmentsRequest(List query, int subType) {
        super(query, subType);
    }
}
