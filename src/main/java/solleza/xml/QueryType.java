package solleza.xml;

/**
 * What a query asks for: a time series of bars, the volume, or a pre-query (a short look back
 * before the range itself).
 */
public enum QueryType {
	TIME_SERIES,
	VOLUME,
	PRE_QUERY
}
