package solleza.xml;

import java.util.List;

import jconnection.service.ServiceType;
import jfix.OrderType;

/**
 * A request sent to a server as an XML message: its id, service, tag, order type, timeout and
 * exchanges.
 */
public interface XmlRequest {

	String getId();

	ServiceType getServiceType();

	String getTag();

	OrderType getOrderType();

	int getTimeout();

	List getExchangeList();

	XmlRequest copy();
}
