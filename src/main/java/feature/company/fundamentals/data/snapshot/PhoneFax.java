/*
 * A number split into country code, area code and number, all kept as text.
 */
package feature.company.fundamentals.data.snapshot;

/** A phone or fax number; the type tells which ("mainphone", "mainfax"). */
public class PhoneFax {
	/**
	 * Phones and faxes can sit in one PhoneList, so this value is what tells them apart.
	 */
	private final String type;
	private final String countryCode;
	private final String areaCode;
	private final String number;

	public PhoneFax(String type, String countryCode, String areaCode, String number) {
		this.type = type;
		this.countryCode = countryCode;
		this.areaCode = areaCode;
		this.number = number;
	}

	public String getType() {
		return type;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public String getNumber() {
		return number;
	}
}
