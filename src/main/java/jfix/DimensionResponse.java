package jfix;

import jutils.ArString;

/**
 * Field values dimensions assigned to an account.
 */
public class DimensionResponse extends FixRequest {
	private final String account;
	private final FixDimensionRequest.RequestType requestType;
	private final int count;
	private final ArString names;
	private final ArString values;
	private final String tagValue;
	private final String text;

	/** @return the account */
	public String getAccount() {
		return account;
	}

	/** @return type of request */
	public FixDimensionRequest.RequestType getRequestType() {
		return requestType;
	}

	/** @return the names */
	public ArString getNames() {
		return names;
	}

	/** @return the values */
	public ArString getValues() {
		return values;
	}

	/** @return the tag value received from request */
	public String getTagValue() {
		return tagValue;
	}

	/** @return the text */
	public String getText() {
		return text;
	}

	/** Constructs response from message data. */
	public DimensionResponse(FixReader doc) {
		super();
		this.account = doc.getString(1);
		this.requestType = toRequestType(doc.getInt(6712));
		// The count is read from tag 6713 only for GET and is 0 for every other type.
		this.count = this.requestType != FixDimensionRequest.RequestType.GET ? 0
				: doc.getInt(6713);
		this.names = !doc.containsKey(6700) ?
				new ArString() : doc.getArString(6700);
		this.values = !doc.containsKey(6747) ?
				new ArString() : doc.getArString(6747);
		this.tagValue = doc.getString(6361);
		this.text = doc.getString(58);
		// pad values so that every name has one
		while (names.size() > values.size()) {
			this.values.add("");
		}
	}

	/** Constructs response from given values. */
	public DimensionResponse(FixDimensionRequest.RequestType requestType,
			String account, ArString names, ArString values) {
		this.account = account;
		this.requestType = requestType;
		this.count = names.size();
		this.names = names;
		this.values = values;
		this.tagValue = null;
		this.text = null;
	}

	/** {@inheritDoc} */
	@Override
	public void write(StringBuffer result) {
	}

	private FixDimensionRequest.RequestType toRequestType(int type) {
		// Any code other than 1, 2 or 3, including an unknown one, is treated as UPDATE.
		return type == 1 ? FixDimensionRequest.RequestType.GET
				: type == 2 ? FixDimensionRequest.RequestType.CREATE :
					type == 3 ? FixDimensionRequest.RequestType.DELETE
							: FixDimensionRequest.RequestType.UPDATE;
	}

	/** @return the account */
	public String getAccountName() {
		return account;
	}

	/** @return the ids, which stand beside the names */
	public ArString getIds() {
		return values;
	}
}
