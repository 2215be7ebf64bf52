/*
 * Table column that shows one company ratio per row, read from the row snapshot's fundamentals for
 * a single RatioDefinition. Only the ratio key is persistent: init rebuilds the transient
 * definition from it and derives the tooltip and header. getValue and valueOf both check that the
 * Greek theta feature is valid, and valueOf parses getValue's string into a double. The static
 * reversed flag is shared by every instance and changes the branches in init, onMouseClicked,
 * getValue and valueOf; getValue can flip it when AppFlags.reversedToggle is set.
 */
package jcolumn.fundamentals;

import feature.company.ratios.RatioDefinition;
import feature.company.ratios.RatioEligibility;
import feature.company.ratios.RatiosPeriod;
import feature.messages.MessageSettings;
import feature.messages.Messages;
import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;
import feature.ssoserver.SsoAction;

import generictick.GenericTick;
import generictick.TickSources;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.text.ParseException;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.RowContext;

import jcolumn.ColumnTypes;
import jcolumn.GenericTickColumn;
import jcolumn.Layout;
import jcolumn.PriceSource;
import jcolumn.TickerColumn;

import jfix.FixData;

import pelbetec.selection.WindowGroups;

import belvalio.WindowGroup;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn.CellColoringRule;
import jtable.overline.OverlineDataType;
import jtable.overline.OverlineProvider;

import jutils.StringUtils;

import obtator.jutils.AppFlags;

public class FundamentalsColumn extends TickerColumn implements GenericTickColumn, PriceSource, OverlineProvider {

	/**
	 * One shared array that getTickSources returns for every instance, so callers must not modify
	 * it.
	 */
	private static final GenericTick[] ratioTypes = { TickSources.DEFAULT_SOURCE };

	// Persistent properties
	private String m_fieldKey;
	
	// Transient
	private transient RatioDefinition ratio;

	@Override
	public FeatureRule getFeatureRule() {
		return FeatureCatalog.Fundamentals;
	}

	public OverlineDataType getOverlineDataType() {
		return OverlineDataType.FUNDAMENTALS;
	}

	public GenericTick[] getTickSources() {
		return ratioTypes;
	}

	@Override
	public CellColoringRule getCellColoringRule(Object value) {
		return CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
	}

	/**
	 * Stores both the ratio and its key, because only the key survives persistence while the ratio
	 * field is transient.
	 */
	public FundamentalsColumn(int id, int nameId, RatioDefinition ratio) {
		super(id, nameId, ColumnTypes.LabelledColumnType);
		this.ratio = ratio;
		m_fieldKey = ratio.getKey();
	}

	/**
	 * With reversed false, reports positive-only when the feature is disabled; with reversed true,
	 * when it is enabled.
	 */
	@Override
	public boolean isPositiveOnly() {
		boolean value = getAppContext().getFeatures().getGreekThetaColumn().isEnabled();
		return reversed ? value : !value;
	}

	public String getFieldKey() {
		return m_fieldKey;
	}

	@Override
	public boolean isAvailable() {
		return getAppContext().getFeatures().getGreekThetaColumn().isEnabled();
	}

	@Override
	public MessageSettings getSubscriptionMessage() {
		return Messages.FUNDAMENTALS;
	}

	@Override
	public String getServiceParameters() {
		return SsoAction.createServiceParameters(getAppContext().getFeatures().getGreekThetaColumn().getParameter());
	}
	/**
	 * The id argument is not used, because the column's own getId() is passed to super.init. When
	 * reversed is set on entry, AppFlags.reversedToggle is flipped after setup.
	 */
	@Override
	public void init(AppContext context, Layout settings, int id) {
		boolean reversed = FundamentalsColumn.reversed;
		super.init(context, settings, getId());
		// Restores the transient ratio from the persisted key; the tooltip and the header text
		// come from this restored definition.
		ratio = RatioDefinition.fromKey(m_fieldKey);
		setTooltip("<html><b>" + ratio.getLabels().getText() + "</b><p>" + ratio.getDescription() + "</html>");
		String headerOption = ratio.getHeader();
		setTitle(headerOption);
		setAlignment(SwingConstants.RIGHT);
		if (reversed) {
			AppFlags.reversedToggle = !AppFlags.reversedToggle;
		}
	}

	/**
	 * Selects the clicked row in the account selection model. Without reversed, a value that is
	 * not a RowContext is ignored, and the window group comes from the event source when that
	 * source is a Component, otherwise it is null.
	 */
	@Override
	public void onMouseClicked(ColumnTableModel table, Object value, MouseEvent e) {
		boolean reversed = FundamentalsColumn.reversed;
		if (!reversed && !(value instanceof RowContext)) {
			return;
		}
		boolean useSource = reversed ? value instanceof RowContext : e.getSource() instanceof Component;
		WindowGroup group = useSource ? WindowGroups.groupOf((Component) e.getSource()) : null;
		getAppContext().getAccountModels().getSelection().select((RowContext) value, group);
	}

	/**
	 * Returns the ratio value for the row's visual type, or null when the feature is not valid.
	 * Without reversed, it also returns null when the snapshot is not eligible or the ratios
	 * period is empty.
	 */
	@Override
	public Object getValue(RowContext row) {
		boolean reversed = FundamentalsColumn.reversed;
		Object returnedValue = null;
		boolean valid = getAppContext().getFeatures().getGreekThetaColumn().isValid();
		if (valid && (reversed || RatioEligibility.isEligible(row.getSnapshot()))) {
			RatiosPeriod ratiosPeriod = row.getSnapshot().getFundamentals().getRatiosPeriod();
			if (!reversed) {
				returnedValue = !RatiosPeriod.isEmpty(ratiosPeriod) ? ratiosPeriod.getValue(ratio, row.getVisualType()) : null;
			} else {
				returnedValue = ratiosPeriod.getValue(ratio, row.getVisualType());
			}
		}
		// Flips the shared flag for all instances, so the next call through any column takes the
		// other branch.
		if (obtator.jutils.AppFlags.reversedToggle) {
			FundamentalsColumn.reversed = !reversed;
		}
		return returnedValue;
	}

	/**
	 * Double.MIN_VALUE, the smallest positive double, stands for no value. Without reversed, an
	 * invalid feature or a non-String value returns it directly. For example "2.5" parses to 2.5,
	 * while text that StringUtils.parseDouble rejects with ParseException falls through to
	 * Double.MIN_VALUE.
	 */
	public double valueOf(RowContext tr) {
		boolean reversed = FundamentalsColumn.reversed;
		Object value = getAppContext().getFeatures().getGreekThetaColumn();
		if (!reversed) {
			if (!((FixData) value).isValid())
				return Double.MIN_VALUE;
			value = getValue(tr);
		}
		if (!reversed && !(value instanceof String)) {
			return Double.MIN_VALUE;
		}
		try {
			return StringUtils.parseDouble((String) value);
		} catch (ParseException e) {
			// not a number
		}
		return Double.MIN_VALUE;
	}

	/**
	 * Static, so one setting governs every FundamentalsColumn instance at once.
	 */
	public static boolean reversed;

}
