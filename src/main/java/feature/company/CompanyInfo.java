/*
 * Holds a company's name, sector, industry and category, which are fixed at construction. Its
 * ratios and issuer data stay null until their setters are called and can be replaced afterwards.
 */
package feature.company;

import feature.company.issuer.IssuerInfo;
import feature.company.ratios.RatiosPeriod;

/** The name and classification of a company. */
public class CompanyInfo {
	private final String name;
	private final String sector;
	private final String industry;
	private final String category;
	private RatiosPeriod ratios;
	private IssuerInfo issuer;

	public CompanyInfo(String name, String sector, String industry, String category) {
		this.name = name;
		this.sector = sector;
		this.industry = industry;
		this.category = category;
	}

	public String getName() {
		return name;
	}

	public String getSector() {
		return sector;
	}

	public String getIndustry() {
		return industry;
	}

	public String getCategory() {
		return category;
	}

	public RatiosPeriod getRatios() {
		return ratios;
	}

	/**
	 * There is no null check, so passing null clears the ratios again.
	 */
	public void setRatios(RatiosPeriod ratios) {
		this.ratios = ratios;
	}

	public IssuerInfo getIssuer() {
		return issuer;
	}

	public void setIssuer(IssuerInfo issuer) {
		this.issuer = issuer;
	}
}
