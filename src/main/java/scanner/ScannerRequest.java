package scanner;

import java.util.List;

import solleza.xml.QueryRequest;

/** A scanner query to the history service, of its subtype (10001, 10003, 10004 ...). */
public class ScannerRequest extends QueryRequest
{
	public ScannerRequest(List query, int subType)
	{
		super(query, subType);
	}
}
