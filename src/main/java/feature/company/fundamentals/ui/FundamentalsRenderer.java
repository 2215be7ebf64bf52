package feature.company.fundamentals.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import feature.company.EventUtils;
import feature.company.events.data.EventRecord;
import feature.company.events.data.EventSeries;
import feature.company.events.data.EventView;
import feature.company.fundamentals.data.ValueFormat;
import feature.company.fundamentals.data.common.HolderCount;
import feature.company.fundamentals.data.common.Metric;
import feature.company.fundamentals.data.common.MetricList;
import feature.company.fundamentals.data.common.ShareCount;
import feature.company.fundamentals.data.common.StaffCount;
import feature.company.fundamentals.data.snapshot.ForecastRow;
import feature.company.fundamentals.data.snapshot.ForecastTable;
import feature.company.fundamentals.data.snapshot.ItemList;
import feature.company.fundamentals.data.snapshot.Link;
import feature.company.fundamentals.data.snapshot.LinkList;
import feature.company.fundamentals.data.snapshot.PhoneFax;
import feature.company.fundamentals.data.snapshot.PhoneList;
import feature.company.fundamentals.data.snapshot.SnapshotData;
import feature.company.fundamentals.data.snapshot.SnapshotGroup;
import feature.company.fundamentals.data.snapshot.SnapshotGroups;
import feature.company.fundamentals.data.snapshot.SnapshotItem;
import feature.company.fundamentals.data.snapshot.StringList;
import feature.company.fundamentals.data.snapshot.SummaryBlock;
import feature.company.fundamentals.logic.FilterItem;
import feature.company.fundamentals.logic.FundamentalsModel;
import feature.company.fundamentals.types.FundamentalsType;
import feature.company.ratios.RatioGrid;
import feature.company.ratios.RatioType;
import feature.company.ratios.RatioUtils;
import feature.description.DescriptionEntry;
import feature.description.DescriptionTableBuilder;
import feature.description.EntryFilter;
import feature.description.EntryList;
import feature.description.ValueEntry;
import feature.timerange.TimeRange;
import jclient.AppContext;
import jclient.TopView;
import jutils.StringUtils;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * Renders company fundamentals data to HTML-based views.
 */
public class FundamentalsRenderer implements Renderer {
	public static final String INDUSTRY_KEY = "MGINDUSTRY";
	public static final String SECTOR_KEY = "MGSECTOR";

	private static AppContext session() {
		return AppContext.getInstance();
	}

	private static final String MAIN_FAX_KEY = "mainfax";
	private static final String MAIN_PHONE_KEY = "mainphone";
	private static final String PROJ_EPS_Q_KEY = "ProjEPSQ";
	private static final String PROJ_SALES_Q_KEY = "ProjSalesQ";
	private static final String PROJ_DPS_KEY = "ProjDPS";
	private static final String PROJ_EPS_KEY = "ProjEPS";
	private static final String PROJ_SALES_KEY = "ProjSales";
	private static final String URL_PREFIX = "url_";
	private static final String FAX_TYPE = "F";
	private static final String PHONE_TYPE = "P";
	private static final String CONS_RECOM_KEY = "ConsRecom";
	private static final String FR_PREFIX = "FR_";
	private static final String SHARES_KEY = "shares";
	private static final String SHAREHOLDERS_KEY = "shareholders";
	private static final String EMPLOYEES_KEY = "employees";

	private static final RatioType[] RATIOS_TO_SHOW = { RatioType.SUMMARY_FIRST, RatioType.SUMMARY_SECOND,
			RatioType.SUMMARY_THIRD, RatioType.SUMMARY_FOURTH, RatioType.SUMMARY_FIFTH, RatioType.SUMMARY_SIXTH,
			RatioType.SUMMARY_SEVENTH, RatioType.SUMMARY_EIGHTH, RatioType.SUMMARY_NINTH };
	private static final DescriptionTag[] TAGS_TO_LIST = { TagConstants.KEY_INFO_FIRST, TagConstants.KEY_INFO_SECOND,
			TagConstants.KEY_INFO_THIRD, TagConstants.KEY_INFO_FOURTH, TagConstants.KEY_INFO_FIFTH,
			TagConstants.KEY_INFO_SIXTH, TagConstants.DESCRIPTION_TEXT };
	private static final DescriptionTag TRADING_SCHEDULE_TAG = new DescriptionTag("Trading_Schedule");

	private final ResizablePopup extraRenderer;

	public FundamentalsRenderer(ResizablePopup extra) {
		extraRenderer = extra;
	}

	/**
	 * Renders the complete fundamentals view with all sections.
	 * 
	 * @param html             The HTML builder to append output to
	 * @param model            The fundamentals data model
	 * @param filter           The filter criteria
	 * @param topView          The top view for ratio calculations
	 */
	public void render(HtmlBuilder html, FundamentalsModel model,
			FilterItem filter, TopView topView) {
		SnapshotData snap = (SnapshotData) model.getData()
				.get(FundamentalsType.SNAPSHOT);
		renderSummaryRows(html, snap, filter, model);
		html.append(html.lineBreak());
		html.beginTable();

		html.beginRow();
		if (model.hasData(FundamentalsType.RATIOS)) {
			html.beginCell(html.outerCellStyle());
			renderRatioGrid(html, model.getRatioGrid(), topView);
			html.endCell();
			html.cellGap();
		}

		if (model.hasData(FundamentalsType.CONSENSUS)) {
			html.beginCell(html.outerCellStyle());
			renderConsensus(html, snap);
			html.endCell();
		}
		html.endRow();
		html.endTable();

		html.beginTable();
		html.beginRow();
		if (model.hasData(FundamentalsType.EVENTS)) {
			boolean bAllow = FundamentalsType.EVENTS.isAllowed();
			if (bAllow)
				bAllow = session().getUser().getPermissions().isEventsEnabled();
			if (bAllow) {
				html.beginCell(html.outerCellStyle());
				renderEvents(html, model);
				html.endCell();
				html.cellGap();
			}
		}

		html.beginCell(html.outerCellStyle());
		renderClassification(html, snap);
		html.endCell();
		html.endRow();
		html.endTable();

		html.append(html.lineBreak());
		renderTopHolders(html, snap);
		html.beginTable();

		html.beginRow();
		html.beginCell(html.outerCellStyle());
		renderContactInfo(html, snap);
		html.endCell();
		html.cellGap();

		html.beginCell(html.outerCellStyle());
		renderReports(html, snap);
		html.endCell();
		html.endRow();
		html.endTable();
	}

	/**
	 * Renders a specific field value by key.
	 * 
	 * @param html          The HTML builder for output
	 * @param model         The fundamentals data model
	 * @param filter        The filter criteria
	 * @param key           The field key to render
	 */
	public void render(HtmlBuilder html, FundamentalsModel model,
			FilterItem filter, String key) {
		SnapshotData snap = (SnapshotData) model.getData()
				.get(FundamentalsType.SNAPSHOT);
		boolean bAccepted = EMPLOYEES_KEY.equals(key);
		if (bAccepted) {
			html.append(TagConstants.AS_OF.getText() + ": "
					+ snap.getCounts().getEmployees().getAsOf());
			return;
		}

		bAccepted = SHARES_KEY.equals(key);
		if (bAccepted) {
			html.append(TagConstants.AS_OF.getText() + ": "
					+ snap.getCounts().getShares().getAsOf());
			return;
		}

		bAccepted = SHAREHOLDERS_KEY.equals(key);
		if (bAccepted) {
			html.append(TagConstants.AS_OF.getText() + ": "
					+ snap.getCounts().getShareholders().getAsOf());
			return;
		}

		bAccepted = TagConstants.DESCRIPTION_TEXT.getKey().equals(key);
		if (bAccepted) {
			Object oValue = ((ValueEntry) filter.getContract().getDescription()
					.find(new TagFilter(TagConstants.DESCRIPTION_TEXT))).getValue();
			if (oValue instanceof String)
				html.append((String) oValue);
			return;
		}
		if (key.startsWith(URL_PREFIX)) {
			try {
				int number = Integer.parseInt(key.substring(URL_PREFIX.length()));
				LinkList list = snap.getWebInfo().getReports();
				if (number < 0) {
					return;
				} else if (number < list.size())
					html.append(escapeHtml(list.get(number).getUrl()));
				return;
			} catch (Exception exc) {
				StringUtils.logWarning(exc.getMessage());
			}
			return;
		}
		DescriptionEntry entry;
		if ((entry = model.getDescription()
				.find(keyedItem(key))) instanceof ValueEntry) {
			html.append(StringUtils.toText(((ValueEntry) entry).getValue()));
		}
	}

	/**
	 * Creates a description filter for a specific key
	 * @param key   The key to filter by
	 * @return The created filter
	 */
	private EntryFilter keyedItem(final String key) {
		return new DescriptionFilter(this, key);
	}

	/**
	 * Renders a table of significant tags and their values.
	 * @param html   The HTML builder to append output to
	 * @param model  The fundamentals data model
	 */
	static void renderTagTable(HtmlBuilder html, FundamentalsModel model) {
		String squashed = html.leftCellStyle();
		EntryList group = model.getKeyInfo();
		DescriptionEntry entry;
		List significant = new ArrayList();
		int index;

		html.beginTable();
		html.beginRow();
		html.headerCell(squashed + html.headerStyle()
				+ " colspan=12", TagConstants.KEY_INFO_HEADER.getText());
		html.endRow();
		html.beginTable();
		for (int i = 0; i < TAGS_TO_LIST.length; i++) {
			if ((entry = group.find(new TagFilter(TAGS_TO_LIST[i]))) != null)
				significant.add(entry);
		}

		final int half = significant.size() / 2;
		for (index = 0; index < half; index++) {
			html.beginRow();
			entry = (DescriptionEntry) significant.get(index);
			if (entry instanceof ValueEntry)
				renderLabelItem(html, (ValueEntry) entry);

			html.cellGap();
			entry = (DescriptionEntry) significant.get(index + half);
			if (entry instanceof ValueEntry)
				renderLabelItem(html, (ValueEntry) entry);

			html.endRow();
		}

		if (half * 2 < significant.size()) {
			html.beginRow();
			html.emptyCell(html.leftCellStyle());
			html.cellGap();
			html.emptyCell(html.leftCellStyle());
			html.cellGap();

			entry = (DescriptionEntry) significant.get(half * 2);
			if (entry instanceof ValueEntry)
				renderLabelItem(html, (ValueEntry) entry);
			html.endRow();
		}

		html.endTable();
		html.append(html.lineBreak());

		html.beginTable();
		html.beginRow();

		entry = group.find(new TagFilter(TRADING_SCHEDULE_TAG));
		if (entry != null) {
			renderTradingSchedule(html, (TimeRange) entry, 
					((TimeRange) entry).getStyle());
		}
		html.endRow();
		html.endTable();

		html.endTable();
	}

	/**
	 * Appends the formatted trading schedule entry.
	 * @param html        The HTML builder to append output to
	 * @param entry       The trading schedule entry
	 * @param style       The style for formatting
	 */
	private static void renderTradingSchedule(HtmlBuilder html,
			TimeRange entry, int style) {
		final StringBuffer sb = new StringBuffer();
		DescriptionTableBuilder.appendGroup(sb, entry, style);
		html.append(sb.toString());
	}

	/**
	 * Renders the ratio grid section.
	 * @param html         The HTML builder to append output to
	 * @param grid         The ratio grid data
	 * @param topView      The top view for calculations
	 */
	private void renderRatioGrid(HtmlBuilder html,
			RatioGrid grid, TopView topView) {
		DescriptionEntry[] entries = grid.select(RATIOS_TO_SHOW, topView).getEntries();

		String squashed = html.leftCellStyle();
		html.beginTable();
		html.beginRow();
		html.headerCell(squashed + html.headerStyle()
				+ " colspan=9", TagConstants.RATIOS_HEADER.getText());
		html.endRow();

		int i = 0;
		// number of rows needed to show the entries in two columns
		int rowCount = entries.length / 2;
		if (rowCount * 2 < entries.length)
			rowCount += 1;

		for (i = 0; i < rowCount; i++) {
			html.beginRow();
			if (i < entries.length) {
				DescriptionEntry entry = entries[i];
				if (entry instanceof ValueEntry)
					renderLabelItem(html, (ValueEntry) entry);
			}
			html.cellGap();
			if (i + rowCount < entries.length) {
				DescriptionEntry entry = entries[i + rowCount];
				if (entry instanceof ValueEntry)
					renderLabelItem(html, (ValueEntry) entry);
				html.endRow();
			} else
				html.endRow();
		}
		html.beginRow();
		html.cell(html.cellStyle(), "<a href=#"
				+ FundamentalsType.RATIOS.getLink().getAnchor() + " title="
				+ FundamentalsType.RATIOS.getLink().getTitle()
				+ ">" + TagConstants.MORE.getShortText() + "</a>");
		html.endRow();

		html.endTable();
	}

	/**
	 * Returns a blank label string.
	 * @param item   The value item
	 * @return Empty string
	 */
	private static String blankLabel(ValueEntry item) {
		return "";
	}

	/**
	 * Renders an entry, typically a label/value pair
	 * @param html       The HTML builder to append output to
	 * @param item       The entry to render
	 */
	public static void renderLabelItem(HtmlBuilder html, ValueEntry item) {
		String labelText = labelText(item, 0);
		if (!StringUtils.isNotEmpty(labelText))
			return;
		String tooltipText = item.getDescriptor().getTooltip();
		String key = "";
		if (item.getValue() instanceof DescriptionTag)
			key = ((DescriptionTag) item.getValue()).getKey();
		else if (item.getValue() instanceof String)
			key = item.getDescriptor().getKey();
		String glossaryText = item.getGlossary(key);

		html.cell(html.leftCellStyle(), tooltipText);
		html.cellGap();
		html.cell(html.rightCellStyle() + blankLabel(item), "<b>" + labelText + "</b>");
		if (glossaryText != null && glossaryText.length() > 0)
			html.helpLink(blankLabel(item), "help", glossaryText);
	}

	/**
	 * Returns the label text for an entry at the specified index
	 * @param item    The entry
	 * @param i       The index
	 * @return The label text
	 */
	private static String labelText(ValueEntry item, int i) {
		if ("Unknown_yet".equals(item.getValues()[i]))
			return TagConstants.NOT_AVAILABLE.getText();
		return item.getValues()[i].toString();
	}

	/**
	 * Renders the summary rows of fundamental data.
	 * @param html        The HTML builder to append output to
	 * @param snap        The snapshot data
	 * @param filter      The filter criteria
	 * @param model       The fundamentals model
	 */
	private void renderSummaryRows(HtmlBuilder html, SnapshotData snap,
			FilterItem filter, FundamentalsModel model) {
		boolean bExtra = filter.isExtended();
		if (bExtra)
			bExtra = model.hasData(FundamentalsType.EXTENDED);

		html.beginTable();
		String tdPrefix = html.cellStyle();

		SnapshotGroups sg = snap.getGroups();
		for (int i = 0; i < sg.size(); i++) {
			if (i > 0) {
				html.beginRow();
				html.endRow();
			}
			SnapshotGroup entry = sg.get(i);

			// the second group is shown next to the key info table
			if (i == 1) {
				html.beginRow();
				html.beginCell(html.outerCellStyle());
				html.beginTable();
				html.beginRow();
				html.beginTable();
				html.beginRow();
				html.headerCell(tdPrefix + html.headerStyle(),
						entry.getTitle());
				html.endRow();
				html.beginRow();
				html.cell(tdPrefix, entry.getText());
				html.endRow();
				html.endTable();
				html.endCell();
				html.cellGap();
				html.beginCell(html.outerCellStyle());
				renderTagTable(html, model);
				html.endCell();
				html.endTable();
				html.endRow();
				continue;
			}

			html.beginRow();
			html.headerCell(tdPrefix + html.headerStyle(),
					entry.getTitle());
			html.endRow();
			html.beginRow();

			if (i == 0 && bExtra) {
				html.beginCell(html.outerCellStyle());
				html.beginTable();
				html.beginRow();
				html.beginCell(tdPrefix);
				html.append(entry.getText());
				extraRenderer.render(html, filter);
				html.endCell();
				html.endRow();
				html.endTable();
				html.endCell();
			} else
				html.cell(tdPrefix, entry.getText());

			html.endRow();
		}

		html.endTable();
	}

	/**
	 * Renders the events section of the fundamentals view.
	 * @param html        The HTML builder to append output to
	 * @param model       The fundamentals model
	 */
	private void renderEvents(HtmlBuilder html, FundamentalsModel model) {
		EventSeries result = (EventSeries) model.getData()
				.get(FundamentalsType.EVENTS);
		List events = result == null ? null :
				result.getData() == null ? null : result.getData()
				.getEvents();
		if (events == null || events.isEmpty())
			return;

		String squashed = html.leftCellStyle();
		html.beginTable();
		html.beginRow();
		html.headerCell(squashed + html.headerStyle()
				+ " colspan=6", TagConstants.EVENTS_HEADER.getText());
		html.endRow();
		EventUtils.sort(events);
		int i = 0;
		Iterator iter = events.iterator();

		// at most three events are listed
		while (iter.hasNext()) {
			EventRecord event = (EventRecord) iter.next();
			if (EventUtils.isHidden(event))
				continue;

			EventView view = event.getView();

			html.beginRow();
			html.cell(squashed, view.getDateText() + " "
					+ StringUtils.toText(view.getTimeText()));
			html.cellGap();
			html.cell(squashed, escapeHtml(view.getTitle()));
			html.endRow();
			i++;
			if (i == 3)
				break;
		}

		html.beginRow();
		html.cell(html.cellStyle(), "<a href=#"
				+ FundamentalsType.EVENTS.getLink().getAnchor() + " title=\""
				+ FundamentalsType.EVENTS.getLink().getTitle()
				+ "\">" + TagConstants.MORE.getShortText() + "</a>");
		html.endRow();
		html.endTable();
	}

	/**
	 * Renders the classification section (sector, industry).
	 * @param html        The HTML builder to append output to
	 * @param snap        The snapshot data
	 */
	private void renderClassification(HtmlBuilder html, SnapshotData snap) {
		String tdPrefix = html.cellStyle();
		StringBuilder sb = new StringBuilder();

		boolean bHeader = false;
		int j = 0;
		String recentKey = null;
		ItemList items = snap.getClassification().getItems();

		for (int i = 0; i < items.size(); i++) {
			SnapshotItem item = items.get(i);

			// the industry entry and entries of an already listed category are skipped
			if (INDUSTRY_KEY.equals(item.getCategory())
					|| StringUtils.areEqual(recentKey, item.getCategory()))
				continue;

			recentKey = item.getCategory();
			sb.setLength(0);

			for (j = i; j < items.size(); j++) {
				SnapshotItem next = items.get(j);

				if (!StringUtils.areEqual(recentKey, next.getCategory())) {
					i = j - 1;
					break;
				}

				if (sb.length() > 0)
					sb.append(", ");
				sb.append(escapeHtml(next.getValue()));
			}

			if (sb.length() > 0) {
				if (!bHeader) {
					html.beginTable();
					html.beginRow();
					html.headerCell(tdPrefix
							+ html.headerStyle(), TagConstants.CLASSIFICATION_HEADER.getText());
					html.endRow();
					bHeader = true;
				}
				html.beginRow();
				html.cell(
						tdPrefix,
						"<b>"
								+ escapeHtml(item.getCategory()) + ":"
								+ "</b>" + html.space() + sb.toString());
				html.endRow();
			}
		}

		if (bHeader) {
			html.endTable();
		}
		renderCompanyCounts(html, snap);
	}

	/**
	 * Renders the company counts section (employees, shareholders, shares).
	 * @param html        The HTML builder to append output to
	 * @param snap        The snapshot data
	 */
	private void renderCompanyCounts(HtmlBuilder html, SnapshotData snap) {
		html.beginTable();
		html.beginRow();
		html.endRow();
		html.endTable();

		StaffCount employees = snap.getCounts().getEmployees();
		if (employees != null) {
			html.beginTable();
			html.beginRow();
			html.beginNestedCell();
			html.beginTable();
			html.beginRow();
			html.cell(html.leftCellStyle(), TagConstants.EMPLOYEES.getText() + formatSuffix(html, employees.getCount()));
			html.infoLink("info", EMPLOYEES_KEY);
			html.endRow();
			html.endTable();
			html.endCell();
			html.endRow();
			html.endTable();
		}

		HolderCount holders = snap.getCounts().getShareholders();
		if (holders != null) {
			html.beginTable();
			html.beginRow();
			html.beginNestedCell();
			html.beginTable();
			html.beginRow();
			html.cell(html.leftCellStyle(), TagConstants.SHAREHOLDERS.getText() + formatSuffix(html,
					holders.getCount()));
			html.infoLink("info", SHAREHOLDERS_KEY);
			html.endRow();
			html.endTable();
			html.endCell();
			html.endRow();
			html.endTable();
		}

		ShareCount shares = snap.getCounts().getShares();
		if (shares != null) {
			html.beginTable();
			html.beginRow();
			html.beginNestedCell();
			html.beginTable();
			html.beginRow();
			html.cell(
					html.leftCellStyle(),
					TagConstants.SHARES.getText() + " "
							+ TagConstants.OUTSTANDING.getText() + formatSuffix(
							html, shares.getOutstanding()) + ", "
							+ TagConstants.FLOAT.getText()
							+ formatSuffix(html,
									shares.getFloat()));

			html.infoLink("info", SHARES_KEY);
			html.endRow();
			html.endTable();
			html.endCell();
			html.endRow();
			html.endTable();
		}
	}

	/**
	 * Renders the consensus estimates section.
	 * @param html        The HTML builder to append output to
	 * @param snap        The snapshot data
	 */
	private void renderConsensus(HtmlBuilder html, SnapshotData snap) {
		MetricList consensus = snap.getConsensus().getMetrics();
		MetricList quarterly = new MetricList();
		MetricList annual = new MetricList();
		MetricList other = new MetricList();

		for (int i = 0; i < consensus.size(); i++) {
			Metric entry = consensus.get(i);
			if (!RatioUtils.isValid(entry.getValue().getText()))
				continue;

			String key = entry.getKey();
			if (PROJ_SALES_KEY.equals(key)
					|| PROJ_EPS_KEY.equals(key)
					|| PROJ_DPS_KEY.equals(key)) {
				annual.add(entry);
				continue;
			}

			if (PROJ_SALES_Q_KEY.equals(key)
					|| PROJ_EPS_Q_KEY.equals(key)) {
				quarterly.add(entry);
				continue;
			}

			other.add(entry);
		}

		if (quarterly.size() == 0 && other.size() == 0
				&& annual.size() == 0)
			return;

		// annual projections are listed below the quarterly ones
		for (int i = 0; i < annual.size(); i++)
			quarterly.add(annual.get(i));

		String tdPrefix = html.leftCellStyle();
		html.beginTable();
		html.beginRow();
		html.headerCell(tdPrefix + html.headerStyle()
				+ " colspan=12",
				TagConstants.CONSENSUS_HEADER.getText());
		html.endRow();

		int length;
		length = Math.max(other.size(), Math.max(quarterly.size(),
				annual.size()));

		for (int i = 0; i < length; i++) {

			Metric left = i < other.size() ? other.get(i) : null;
			Metric right = i < quarterly.size() ? quarterly.get(i) : null;

			html.beginRow();
			renderConsensusRow(html, tdPrefix, left);
			html.cellGap();
			renderConsensusRow(html, tdPrefix, right);
			html.endRow();
		}

		html.beginRow();
		html.cell(html.cellStyle(), "<a href=#" + FundamentalsType.CONSENSUS.getLink().getAnchor()
				+ " title=" + FundamentalsType.CONSENSUS.getLink().getTitle()
				+ ">"
				+ TagConstants.MORE.getShortText() + "</a>");

		html.endRow();
		html.endTable();

		html.append(html.lineBreak());
	}

	/**
	 * Renders a single consensus metric row.
	 * @param html         The HTML builder to append output to
	 * @param tdPrefix     The table cell prefix
	 * @param entry        The consensus metric to render
	 */
	private void renderConsensusRow(HtmlBuilder html, String tdPrefix, Metric entry) {

		if (entry == null) {
			html.emptyCell(tdPrefix);
			html.cellGap();
			html.emptyCell(tdPrefix);
			return;
		}

		String value = entry.getValue().getText();
		if (!RatioUtils.isValid(value)) {
			html.emptyCell(tdPrefix);
			html.cellGap();
			html.emptyCell(tdPrefix);
			return;
		}

		value = html.localize(FR_PREFIX, entry.getKey());
		html.cell(tdPrefix, value);
		html.cellGap();

		if (CONS_RECOM_KEY.equals(entry.getKey()))
			value = ratingLabel(entry.getValue().getText());
		else
			value = ValueFormat.DEFAULT.format(entry.getValue().getText());
		html.cell(html.rightCellStyle(), "<b>" + value + "</b>");
	}

	/**
	 * Converts a numeric rating to a descriptive label.
	 * @param value   The numeric value
	 * @return The descriptive label
	 */
	private String ratingLabel(String value) {
		DescriptionTag tag = TagConstants.RATING_NONE;
		try {
			double dValue = Double.parseDouble(value);

			if (dValue > 0 && dValue <= 1.5)
				tag = TagConstants.RATING_UP_TO_1_5;
			else if (dValue > 1.5 && dValue <= 2.5)
				tag = TagConstants.RATING_UP_TO_2_5;
			else if (dValue > 2.5 && dValue <= 3.5)
				tag = TagConstants.RATING_UP_TO_3_5;
			else if (dValue > 3.5 && dValue <= 4.5)
				tag = TagConstants.RATING_UP_TO_4_5;
			else if (dValue > 4.5 && dValue <= 5)
				tag = TagConstants.RATING_UP_TO_5;

		} catch (Exception exc) {
			StringUtils.logError(exc);
		}

		String label = tag.getText();
		int bracket = label.indexOf("(");
		if (bracket > 0)
			label = label.substring(0, bracket).trim();
		return label;
	}

	/**
	 * Renders the top holders section.
	 * @param html        The HTML builder to append output to
	 * @param snap        The snapshot data
	 */
	private void renderTopHolders(HtmlBuilder html, SnapshotData snap) {
		ForecastTable holders = snap.getTopHolders();
		if (holders.size() == 0)
			return;

		html.beginTable();
		String tdPrefix = html.leftCellStyle();
		String tdPrefix2 = html.rightCellStyle();

		ForecastRow row;
		html.beginRow();
		html.headerCell(tdPrefix + html.headerStyle()
				+ " colspan=7", TagConstants.TOP_HOLDERS_HEADER.getText());
		html.endRow();

		html.beginRow();
		html.headerCell(tdPrefix, TagConstants.NAME_COLUMN.getText());
		html.headerGap();
		html.headerCell(tdPrefix2, TagConstants.AMOUNT_COLUMN.getText());
		html.headerGap();
		html.headerCell(tdPrefix2, TagConstants.VALUE_COLUMN.getText());
		html.headerGap();
		html.headerCell(tdPrefix, TagConstants.DATE_COLUMN.getText());
		html.endRow();

		for (int i = 0; i < holders.size(); i++) {
			row = holders.get(i);
			html.beginRow();
			html.cell(tdPrefix, escapeHtml(row.getName()) + ", " + escapeHtml(row.getCategory()));
			html.cellGap();
			html.cell(tdPrefix2, row.getAmount());
			html.cellGap();
			html
					.cell(tdPrefix2,
							row.getPosition().getValue());
			html.cellGap();
			html.cell(tdPrefix, row.getPosition().getDate());
			html.endRow();
		}

		html.endTable();
		html.append(html.lineBreak());
	}

	/**
	 * Renders the contact information section.
	 * @param html        The HTML builder to append output to
	 * @param snap        The snapshot data
	 */
	private void renderContactInfo(HtmlBuilder html, SnapshotData snap) {
		SummaryBlock contacts = snap.getContacts();
		contacts.getContactTitle();

		html.beginTable();
		String tdPrefix = html.cellStyle();
		html.beginRow();
		html.headerCell(tdPrefix + html.headerStyle(),
				TagConstants.CONTACTS_HEADER.getText());
		html.endRow();

		if (!StringUtils.isNotEmpty(contacts.getContactName())) {
			if (StringUtils.isNotEmpty(contacts.getContactTitle())) {
				html.beginRow();
				html.cell(html.leftCellStyle(),
						escapeHtml(StringUtils.join(new String[] { contacts.getContactName(), contacts.getContactTitle() })));
				html.endRow();
			}
			renderContactRow(html, tdPrefix, contacts);
		} else {
			html.beginRow();
			html.cell(html.leftCellStyle(),
					escapeHtml(StringUtils.join(new String[] { contacts.getContactName(), contacts.getContactTitle() })));
			html.endRow();
			renderContactRow(html, tdPrefix, contacts);
		}

		PhoneList list = contacts.getPhones();
		for (int i = 0; i < list.size(); i++)
			renderPhoneFax(html, list.get(i));

		if (StringUtils.isNotEmpty(snap.getWebInfo()
				.getHomePage().getUrl())) {
			html.beginRow();
			html.cell(tdPrefix, escapeHtml(snap.getWebInfo()
					.getHomePage().getUrl()));
			html.endRow();
		}

		html.endTable();
	}

	/**
	 * Renders the address row in the contact section.
	 * @param html       The HTML builder to append output to
	 * @param tdPrefix   The table cell prefix
	 * @param contacts   The summary block containing contact info
	 */
	private void renderContactRow(HtmlBuilder html, String tdPrefix, SummaryBlock contacts) {
		StringList list = contacts.getAddressLines();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			if (StringUtils.isEmpty(list.get(i).getText()))
				continue;
			if (sb.length() > 0)
				sb.append(", ");
			sb.append(escapeHtml(list.get(i).getText()));
		}

		html.beginRow();
		html.cell(tdPrefix, sb.toString() + ", "
				+ escapeHtml(contacts.getCity()) + ", "
				+ escapeHtml(contacts.getRegion()) + ", "
				+ escapeHtml(contacts.getCountry().getName()) + ", "
				+ escapeHtml(contacts.getPostalCode()));
		html.endRow();
	}

	/**
	 * Renders phone and fax information.
	 * @param html       The HTML builder to append output to
	 * @param phoneFax   The phone or fax information
	 */
	private void renderPhoneFax(HtmlBuilder html, PhoneFax phoneFax) {
		String label = null;
		if (MAIN_PHONE_KEY.equals(phoneFax.getType()))
			label = PHONE_TYPE;
		else if (MAIN_FAX_KEY.equals(phoneFax.getType()))
			label = FAX_TYPE;

		if (label == null)
			return;

		if (StringUtils.isNotEmpty(phoneFax.getNumber())) {
			html.beginRow();

			html.cell(
					html.leftCellStyle(),
					"<b>" + label + "</b>"
							+ ": " + "+"
							+ escapeHtml(phoneFax.getCountryCode()) + " ("
							+ escapeHtml(phoneFax.getAreaCode()) + ") "
							+ escapeHtml(phoneFax.getNumber()));
			html.endRow();
		}
	}

	/**
	 * Renders the reports section.
	 * @param html        The HTML builder to append output to
	 * @param snap        The snapshot data containing report links
	 */
	private void renderReports(HtmlBuilder html, SnapshotData snap) {
		LinkList list = snap.getWebInfo()
				.getReports();
		LinkList validList = new LinkList();

		for (int i = 0; i < list.size(); i++) {
			Link entry = list.get(i);
			if (StringUtils.isNotEmpty(entry.getUrl()))
				validList.add(entry);
		}

		if (validList.size() == 0)
			return;

		html.beginTable();
		html.beginRow();
		html.headerCell(html.leftCellStyle() + html.headerStyle(),
				TagConstants.REPORTS_HEADER.getText());
		html.endRow();

		String tdPrefix = html.leftCellStyle();
		for (int i = 0; i < validList.size(); i++) {
			Link entry = validList.get(i);

			html.beginRow();
			html.beginNestedCell();
			html.beginTable();
			html.beginRow();

			html.beginCell(tdPrefix);
			html.append("<a href=\"" + escapeHtml(entry.getUrl())
					+ "\">" + escapeHtml(entry.getTitle()) + "</a>");
			html.append(html.space());
			html.append("<a href=\"" + escapeHtml(entry.getUrl())
					+ "\"><img src=url></img></a>");
			html.endCell();

			html.endRow();
			html.endTable();
			html.endCell();
			html.endRow();
		}
		html.endTable();
	}

	/**
	 * Formats a suffix string.
	 * @param html   The HTML builder to format with
	 * @param value  The value to format
	 * @return The formatted string
	 */
	private String formatSuffix(HtmlBuilder html, String value) {
		return ":&nbsp;<b>" + html.formatValue(value) + "</b>";
	}

	/**
	 * Encodes a plain text value for output as HTML text or attribute value.
	 * @param value  The value to encode
	 * @return The encoded text, or null if the value is null
	 */
	private static String escapeHtml(Object value) {
		if (value == null)
			return null;
		String text = value.toString();
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
