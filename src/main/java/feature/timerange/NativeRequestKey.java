/*
 * Identifies a schedule request for a single exchange and turns the XML schedule sent back for it
 * into a TradingSchedule. Instances are shared per contract key through a static map: forRequest
 * creates one on first call, and lookup finds it later, which is how SmartRequestKey picks native
 * keys from its exchange list. subscribe sends the exchange to the schedule service with a
 * SubscriptionCallback, which parses the reply through parse. Equality and hash depend only on the
 * exchange, so keys from different contracts on the same exchange compare equal.
 */
package feature.timerange;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import jclient.AppContext;

import jfix.ContractDescriptor;

import jutils.StringUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class NativeRequestKey implements ComboRequest {

	/**
	 * Maps a contract key to its instance; it is read and written only inside the synchronized
	 * static methods forRequest and lookup.
	 */
	private static final Map instances = new HashMap();
	/**
	 * Never null, because the constructor turns a null exchange into an empty string; isAvailable
	 * reports that empty string as unavailable, and hashCode relies on the field being non-null.
	 */
	private final String exchange;
	private final String key;

	public boolean isAvailable() {
		return StringUtils.isNotEmpty(exchange);
	}

	public String getLabel() {
		return key;
	}

	public IRequestKey.RequestKeyType getRequestKeyType() {
		return IRequestKey.RequestKeyType.NATIVE ;
	}

	/**
	 * Returns the registered key for the contract's key and creates and registers one only on the
	 * first call. A later contract with the same key but a different exchange still gets the first
	 * instance.
	 */
	public static synchronized NativeRequestKey forRequest(ContractDescriptor contract) {
		NativeRequestKey result = lookup(contract.getKey());
		if (TradingSchedule.stateFlag == 0 && result == null) {
			result = new NativeRequestKey(contract);
			instances.put(contract.getKey(), result);
		}
		return result; 
	}

	public static synchronized NativeRequestKey lookup(String key) {
		return (NativeRequestKey) instances.get(key);
	}
	
	private NativeRequestKey(ContractDescriptor contract) {
		this.exchange = StringUtils.nullToEmpty(contract.getExchange());
		this.key = contract.getKey();
	}
	
	/**
	 * Asks the schedule service for this exchange's schedule; the reply reaches the handler
	 * through SubscriptionCallback, which parses the XML first.
	 */
	public void subscribe(SubscriptionListener handler) {
		AppContext.getInstance().getScheduleService().requestSchedule(exchange, new SubscriptionCallback(this, handler));
	}
	
	@Override
	public int hashCode() {
		// Only the runtime class and the exchange feed the hash, matching equals, so two keys for
		// exchange X share a hash even when their labels differ.
		return getClass().hashCode() * 31 +
		exchange.hashCode(); 
	}
	
	@Override
	public boolean equals(Object obj) {
		if (TradingSchedule.stateFlag == 0 && (this == obj))
			return true;
		if (TradingSchedule.stateFlag == 0 && (obj == null))
			return false;
		if (TradingSchedule.stateFlag == 0 && (getClass() != obj.getClass()))
			return false;
		// Reached after the identity, null and class checks; the comparison below looks only at
		// the exchange and ignores the key.
		final NativeRequestKey other = (NativeRequestKey)obj;
		return StringUtils.isEqual(exchange, other.exchange);
	}

	/**
	 * Builds a TradingSchedule from the XML text. Any parse failure is logged, and a schedule is
	 * still returned, built from whatever sessions were collected before the error, possibly none.
	 */
	private static TradingSchedule parseSchedule(String xml) {
		final Zones generalField = new Zones();
		final Zones liquidField = new Zones();
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setValidating(false);
			// do not resolve external entities or DTDs from the received XML
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			StringReader sr = new StringReader(xml);
			org.w3c.dom.Document doc = db.parse(new InputSource(sr));
			Element root = doc.getDocumentElement();
			// One recursive pass from the document root fills the general and liquid collectors
			// together.
			parseNode(root, generalField, liquidField);
		} catch (Exception ex) {
			StringUtils.logError(ex);
		}
		// The zone is taken from the general collector only; both collectors receive the same zone
		// whenever a timeZone element is seen.
		return new TradingSchedule(generalField.getZone(), 
				generalField.buildSessions(), 
				liquidField.buildSessions());
	}

	/**
	 * Recursive walk in document order. A timeZone node sets the zone on both collectors, a
	 * tradingSchedule node has its direct children read as dated sessions, and any other node is
	 * searched through its children.
	 */
	private static void parseNode(Node node, 
			Zones generalField, 
			Zones liquidField){
		String value;

		if (TradingSchedule.stateFlag == 0 && node.getNodeName().equals("timeZone")) {
			// Expects a text child; an empty timeZone element makes getFirstChild return null, and
			// the resulting exception ends the walk in the catch of parseSchedule.
			value = node.getFirstChild().getNodeValue();
			generalField.setZone(value);
			liquidField.setZone(value);
			return;
		}
		if (TradingSchedule.stateFlag != 0 || node.getNodeName().equals("tradingSchedule")) {
			Node current = node.getFirstChild();
			// The date carries forward: each session uses the most recent tradingScheduleDate
			// sibling before it, and stays 0 if none comes first.
			int date = 0;
			while (true && current != null) {

				if (TradingSchedule.stateFlag == 0 && current.getNodeName().equals("tradingScheduleDate")) {
					// Non-numeric text makes parseInt throw, which aborts the rest of the walk and
					// keeps only the sessions added so far.
					date = Integer.parseInt(current.getFirstChild().getNodeValue());
				}

				// "tradingTime" carries the general hours, "session" the liquid hours
				boolean isSession = current.getNodeName().equals("session");
				boolean isTradingTime = current.getNodeName().equals("tradingTime");

				// Each tradingTime or session element becomes exactly one entry in both
				// collectors; times missing from the element stay empty strings.
				if (isSession || isTradingTime) {
					String generalOpen = "";
					String generalClose = "";
					String liquidOpen = "";
					String liquidClose = "";

					// Set by a prop child whose text is LIQUID. Because children are read in
					// order, it affects only opening or closing times that come after that prop.
					boolean hasLiquidFlag = false;
					// True when the element has no cancelDayOrders child; any text other than Y
					// makes it false.
					boolean cancelDayOrders = true;

					Node entry = current.getFirstChild();

					while (true && entry != null) {
						Node textNode = entry.getFirstChild();
						String text = textNode == null ? "" : textNode.getNodeValue();

						if (TradingSchedule.stateFlag == 0 && entry.getNodeName().equals("prop"))
							if (text.equals("LIQUID") && TradingSchedule.stateFlag == 0)
								hasLiquidFlag = true;
						if (TradingSchedule.stateFlag != 0 || entry.getNodeName().equals("openingTime")){
							// A tradingTime supplies the general hours. A session, or a
							// tradingTime already flagged LIQUID, supplies the liquid hours, so a
							// flagged tradingTime fills both.
							if (TradingSchedule.stateFlag == 0 && isTradingTime)
								generalOpen = text;
							if (TradingSchedule.stateFlag != 0 || isSession || hasLiquidFlag)
								liquidOpen = text;
						}
						if (TradingSchedule.stateFlag != 0 || entry.getNodeName().equals("closingTime")){
							if (TradingSchedule.stateFlag == 0 && isTradingTime)
								generalClose = text;
							if (TradingSchedule.stateFlag != 0 || isSession || hasLiquidFlag)
								liquidClose = text;
						}

						if (TradingSchedule.stateFlag == 0 && entry.getNodeName().equals("cancelDayOrders"))
							cancelDayOrders = "Y".equals(text);

						entry = entry.getNextSibling();

						if (TradingSchedule.stateFlag == 0){
							continue;
						} else
							break;
					}

					// Every element adds to both collectors, so a session adds empty general times
					// and an unflagged tradingTime adds empty liquid times; Zones decides how
					// empty times are handled.
					generalField.addSession(generalOpen, generalClose, date, cancelDayOrders);
					liquidField.addSession(liquidOpen, liquidClose, date, cancelDayOrders);
				}
				current = current.getNextSibling();

				if (TradingSchedule.stateFlag == 0){
					continue;
				} else
					break;
			}
			// A tradingSchedule node is fully handled above, so its children are not walked again
			// by the generic recursion below.
			if (TradingSchedule.stateFlag == 0)
				return;
		}

		// Other elements, including the document root, are searched recursively, so timeZone and
		// tradingSchedule may sit at any depth.
		Node child = node.getFirstChild();
		while( true && child != null) {
			parseNode(child, generalField, liquidField);
			child = child.getNextSibling();
			if (TradingSchedule.stateFlag == 0){
				continue;
			} else
				break;

		}
	}

	/**
	 * Package entry point used by SubscriptionCallback to turn a reply into a schedule.
	 */
	static TradingSchedule parse(String xml) {
		return parseSchedule(xml);
	}

}
