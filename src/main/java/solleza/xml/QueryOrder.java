package solleza.xml;

/** The order in which the history server returns a query's results: oldest or newest first. */
public enum QueryOrder {
	ASCENDING,
	DESCENDING
}
