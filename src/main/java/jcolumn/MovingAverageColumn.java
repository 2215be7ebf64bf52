/*
 * Defines a configurable moving average price column. Its MovingAverageKey holds the price type,
 * period, duration and outside-RTH flag. That key drives the tooltip, the displayed value and the
 * subscription the column requests, and the column lists this subscription as its only data source
 * instead of tick fields. A settings panel is built once and refilled from the key each time it is
 * shown, so the user can edit these values. onCustomPanelOK then replaces the key with what the
 * panel holds.
 */
package jcolumn;

import feature.algotrader.TimeUnit;
import feature.selector.FeatureCatalog;

import generictick.MovingAverageSubscription;
import generictick.SubscriptionKey;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.Contract2;
import jclient.DataRow;
import jclient.PriceType;
import jclient.RowContext;
import jclient.SubscriptionListener;

import ji18n.Language;

import jtable.basic.ColumnTableModel;

import veldaren.ToolPanel;

import trader.common.SwingUtils;
import trader.common.document.NumericTextField;

/**
 * Moving Average column
 */
public class MovingAverageColumn extends TickerColumn implements SubscriptionListener, PortfolioCatalog {

  private transient ToolPanel settingsPanel;
  private transient pelbetec.order.SelectionCombo typeSelector;
  private transient NumericTextField periodField;
  private transient JComboBox<TimeUnit> unitCombo;
  private transient trader.common.tag.TagCheckBox includeOutsideRthBox;

  private static final PriceType[] priceTypes = new PriceType[] {
      PriceType.MOVING_AVG, PriceType.EXP_MOVING_AVG };

  /**
   * Unlike the panel widgets, this field is not transient, so a configured key survives
   * serialization of the column.
   */
  private MovingAverageKey m_key;

  /** Constructor. */
  public MovingAverageColumn() {
    super(393, 1230, ColumnTypes.PricesType);
    m_alignment = SwingConstants.RIGHT;
    m_header = Language.get( "Moving_Average");
  }

  @Override public void init(AppContext app, Layout layout, int index) {
    super.init(app, layout, 393);
    // A missing key defaults to a simple moving average over one month of regular-hours data; an
    // existing key is kept.
    if (m_key == null) m_key = new MovingAverageKey(PriceType.MOVING_AVG, 1, TimeUnit.MONTHS.durationInMillis(), false);
  }

  @Override public String getTooltip(ColumnTableModel model) {
    // The unit is recovered from the stored duration, so the default key shows period 1 with
    // MONTHS.
    final String unit = TimeUnit.getFromDuration(m_key.getDuration()).toString();
    return Language.format("Moving_Average_Tip", new String[] { m_key.getPriceType().toString(),
        m_key.getPeriod() + "", unit});
  }

  @Override public JPanel buildCustomPanel(JPanel panel) {
    panel.add( SwingUtils.createSeparator());
    panel.add( buildSettingsPanel());
    return panel;
  }

  private Component buildSettingsPanel() {
    // Widgets are created only on the first call; later calls reuse them and just reload the key's
    // values.
    if (settingsPanel == null) {
      // price type field
      typeSelector = new pelbetec.order.SelectionCombo(priceTypes);

      // time period and time units fields
      periodField = NumericTextField.create(4);
      unitCombo = new JComboBox<TimeUnit>(new TimeUnit[] { TimeUnit.SECONDS, TimeUnit.MINUTES, TimeUnit.HOURS, TimeUnit.DAYS, TimeUnit.WEEKS,
          TimeUnit.MONTHS, TimeUnit.YEARS });

      // include outside RTH fields
      includeOutsideRthBox = new trader.common.tag.TagCheckBox("Include_data_outsideRTH");

      final JPanel typePanel = new ToolPanel(new FlowLayout(FlowLayout.LEFT));
      typePanel.add(new trader.common.tag.TagLabel("Type"));
      typePanel.add(typeSelector);

      final JPanel timePanel = new ToolPanel(new FlowLayout(FlowLayout.LEFT));
      timePanel.add(new trader.common.tag.TagLabel("Time"));
      timePanel.add(periodField);
      timePanel.add(unitCombo);

      settingsPanel = new ToolPanel();
      // The panel has three rows: type, time, and the outside-RTH check box.
      settingsPanel.setLayout(new GridLayout(3, 1, 0, 3));
      settingsPanel.setBorder(SwingUtils.createTitledBorder("Moving_Average"));
      settingsPanel.add(typePanel);
      settingsPanel.add(timePanel);
      settingsPanel.add(includeOutsideRthBox);
    }

    // set values from the current key
    typeSelector.setSelection(m_key.getPriceType());
    periodField.setIntValue(m_key.getPeriod());
    unitCombo.setSelectedItem(TimeUnit.getFromDuration(m_key.getDuration()));
    includeOutsideRthBox.setSelected(m_key.isOutsideRth());
    return settingsPanel;
  }

  @Override public void onCustomPanelOK() {
    // This reads the panel widgets, so buildSettingsPanel must already have created them. The new
    // key applies to later values, tooltips and subscription keys.
    m_key = new MovingAverageKey(typeSelector.getSelection(), periodField.getIntValue(), ((TimeUnit) unitCombo.getSelectedItem()).durationInMillis(), includeOutsideRthBox.isSelected());
  }

  @Override public Object getValue(RowContext row) {
    final Contract2 contract = row.getSnapshot();
    // Rows without a snapshot, or with a contract id that is not positive, show nothing.
    if (contract == null || contract.getId() <= 0) return null;
    return row.getSnapshot().getPriceHelper().format(row.getSnapshot().getMarketData().getMovingAverage(m_key),
        row.getSnapshot());
  }

  @Override public feature.selector.FeatureRule getFeatureRule() { return FeatureCatalog.MovingAverageColumn; }

  /** No tick field: the average comes through its own subscription (getSubscriptionKeys). */
  public generictick.TickField[] getTickSources() {
    return new generictick.TickField[0];
  }

  // SubscriptionListener
  public SubscriptionKey[] getSubscriptionKeys() {
    // A new subscription is built from the current key on each call.
    return new SubscriptionKey[] { new MovingAverageSubscription(m_key) };
  }

}
