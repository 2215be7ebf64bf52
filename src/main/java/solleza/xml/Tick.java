package solleza.xml;

import jutils.StringUtils;

/**
 * A tick of a time and sales result set: its time (from Event), price and size as the xml gives
 * them. A tick read from history is settled, so it is never pending.
 */
public class Tick extends Event implements PriceTick {

	private String m_price;
	private String m_size;

	public void setPrice(String price) {
		m_price = price;
	}

	public void setSize(String size) {
		m_size = size;
	}

	/** The price, or Double.MAX_VALUE when the tick has none. */
	public double getPrice() {
		return StringUtils.isNotEmpty(m_price) ? Double.parseDouble(m_price) : Double.MAX_VALUE;
	}

	/** The size; a tick without one has size 0. Fractional sizes are cut to whole units. */
	public long getVolume() {
		return StringUtils.isNotEmpty(m_size) ? (long) Double.parseDouble(m_size) : 0L;
	}

	public boolean isPending() {
		return false;
	}
}
