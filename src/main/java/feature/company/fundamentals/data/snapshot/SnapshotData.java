/*
 * Gathers a company's snapshot report into one object that the constructor builds: text blocks,
 * counts, web links, classification, consensus metrics, top holders and contact details. Each part
 * is stored as given and returned by its getter. The nested Counts, WebInfo, Classification and
 * Consensus classes group related parts in the same way. No part is checked or copied, so a null
 * part stays null.
 */
package feature.company.fundamentals.data.snapshot;

import feature.company.fundamentals.data.common.HolderCount;
import feature.company.fundamentals.data.common.MetricList;
import feature.company.fundamentals.data.common.ShareCount;
import feature.company.fundamentals.data.common.StaffCount;

/** The snapshot report of a company, as shown on the summary page. */
public class SnapshotData {
	private final SnapshotGroups groups;
	private final Counts counts;
	private final WebInfo webInfo;
	private final Classification classification;
	private final Consensus consensus;
	/**
	 * The top holders, as ForecastRow entries in a ForecastTable.
	 */
	private final ForecastTable topHolders;
	private final SummaryBlock contacts;

	/**
	 * Arguments go in the order groups, counts, web info, classification, consensus, top holders
	 * and contacts, each stored as passed.
	 */
	public SnapshotData(SnapshotGroups groups, Counts counts, WebInfo webInfo, Classification classification,
			Consensus consensus, ForecastTable topHolders, SummaryBlock contacts) {
		this.groups = groups;
		this.counts = counts;
		this.webInfo = webInfo;
		this.classification = classification;
		this.consensus = consensus;
		this.topHolders = topHolders;
		this.contacts = contacts;
	}

	public SnapshotGroups getGroups() {
		return groups;
	}

	public Counts getCounts() {
		return counts;
	}

	public WebInfo getWebInfo() {
		return webInfo;
	}

	public Classification getClassification() {
		return classification;
	}

	public Consensus getConsensus() {
		return consensus;
	}

	public ForecastTable getTopHolders() {
		return topHolders;
	}

	public SummaryBlock getContacts() {
		return contacts;
	}

	/** Employees, shareholders and shares; each may be missing. */
	public static class Counts {
		private final StaffCount employees;
		private final HolderCount shareholders;
		private final ShareCount shares;

		public Counts(StaffCount employees, HolderCount shareholders, ShareCount shares) {
			this.employees = employees;
			this.shareholders = shareholders;
			this.shares = shares;
		}

		public StaffCount getEmployees() {
			return employees;
		}

		public HolderCount getShareholders() {
			return shareholders;
		}

		public ShareCount getShares() {
			return shares;
		}
	}

	/**
	 * The home page link and the list of report links; either may be null, since neither is
	 * checked.
	 */
	public static class WebInfo {
		private final Link homePage;
		private final LinkList reports;

		public WebInfo(Link homePage, LinkList reports) {
			this.homePage = homePage;
			this.reports = reports;
		}

		public Link getHomePage() {
			return homePage;
		}

		public LinkList getReports() {
			return reports;
		}
	}

	/**
	 * Classification items, such as sector names, each under its category.
	 */
	public static class Classification {
		private final ItemList items;

		public Classification(ItemList items) {
			this.items = items;
		}

		public ItemList getItems() {
			return items;
		}
	}

	/**
	 * Consensus figures as keyed metrics, such as a projected EPS.
	 */
	public static class Consensus {
		private final MetricList metrics;

		public Consensus(MetricList metrics) {
			this.metrics = metrics;
		}

		public MetricList getMetrics() {
			return metrics;
		}
	}
}
