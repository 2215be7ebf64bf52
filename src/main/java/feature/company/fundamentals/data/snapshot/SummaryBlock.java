/*
 * A company's contact block: contact name and title, address lines, city, region, country, postal
 * code and phones, each stored as the constructor gets it and read through its getter.
 */
package feature.company.fundamentals.data.snapshot;

/** The contact block of a company: contact person, address and phones. */
public class SummaryBlock {
	private final String contactName;
	private final String contactTitle;
	/**
	 * The street lines in order; city, region and postal code are kept apart from them.
	 */
	private final StringList addressLines;
	private final String city;
	private final String region;
	private final Country country;
	private final String postalCode;
	/**
	 * Phone and fax numbers together; PhoneFax.getType tells them apart.
	 */
	private final PhoneList phones;

	public SummaryBlock(String contactName, String contactTitle, StringList addressLines, String city,
			String region, String country, String postalCode, PhoneList phones) {
		this.contactName = contactName;
		this.contactTitle = contactTitle;
		this.addressLines = addressLines;
		this.city = city;
		this.region = region;
		// The country name is wrapped in a Country, so getCountry is never null, even when the
		// name is.
		this.country = new Country(country);
		this.postalCode = postalCode;
		this.phones = phones;
	}

	public String getContactName() {
		return contactName;
	}

	public String getContactTitle() {
		return contactTitle;
	}

	public StringList getAddressLines() {
		return addressLines;
	}

	public String getCity() {
		return city;
	}

	public String getRegion() {
		return region;
	}

	public Country getCountry() {
		return country;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public PhoneList getPhones() {
		return phones;
	}

	public static class Country {
		private final String name;

		public Country(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}
}
