/*
 * Immutable value key made of contract id, security type, sub type and exchange. Two keys match
 * only when all four fields match. The exchange may be null.
 */
package rallero;

import jclient.TickTypeFormatter;

import jutils.StringUtils;

class RouteKey {

	private final int conId;
	private final int secType;
	private final int subType;
	private final String exchange;

	public RouteKey(int conId, int secType, int subType, String exchange) {
		this.conId = conId;
		this.secType = secType;
		this.subType = subType;
		this.exchange = exchange;
	}

	/**
	 * Formats the security type and sub type through TickTypeFormatter, then appends
	 * "conId@exchange".
	 */
	public String toString() {
		return TickTypeFormatter.format(secType, subType) + " " + conId + "@" + exchange;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + conId;
		result = prime * result + secType;
		result = prime * result + subType;
		// The exchange is hashed and compared through StringUtils helpers, so hashCode and equals
		// stay consistent when it is null.
		result = prime * result + StringUtils.nullSafeHashCode((Object) exchange);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing getClass rather than using instanceof means a subclass instance never equals a
		// plain RouteKey.
		if (getClass() != obj.getClass())
			return false;
		RouteKey other = (RouteKey) obj;
		if (conId != other.conId)
			return false;
		if (secType != other.secType)
			return false;
		if (subType != other.subType)
			return false;
		if (!StringUtils.nullSafeEquals(exchange, other.exchange))
			return false;
		return true;
	}

}
