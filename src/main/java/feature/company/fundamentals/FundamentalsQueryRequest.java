package feature.company.fundamentals;

import java.util.Vector;

import solleza.xml.QueryRequest;

/** A fundamentals query to the history server (subtype 10010), carrying its queries. */
public class FundamentalsQueryRequest extends QueryRequest {
	public FundamentalsQueryRequest(Vector query, int subType) {
		super(query, subType);
	}
}
