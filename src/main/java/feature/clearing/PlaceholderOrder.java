/*
 * ClearingEntry whose key is PREFIX followed by its tag and whose ClearingKey pairs PREFIX with
 * its index, whatever global flag is passed; its second constructor argument is the symbol with
 * its suffix stripped.
 */
package feature.clearing;

public class PlaceholderOrder extends ClearingEntry {

	public static final String PREFIX = "\0\0";

	private final String tag;

	private final int index;

	public String getTag() {
		return tag;
	}

	public PlaceholderOrder(String tag, int index, String symbol) {
		super(symbol, SymbolUtils.stripSuffix(symbol), "IB", "", false, false, false, null, false, false);
		this.tag = tag;
		this.index = index;
	}

	@Override
	public String getKey() {
		return PREFIX + tag;
	}

	@Override
	public ClearingKey createKey(boolean global) {
		return new ClearingKey(PREFIX, index);
	}

}
