/*
 * Popup window below the chart's symbol panel for picking a time period and bar size. It lists the
 * window config's stored periods as rows above a custom row, which holds a check box, the period
 * combo, accountCombo (built on the bar-size model) and an add button. A customize link expands
 * the panel so rows can be edited, added and removed. Choices flow from the period model into the
 * bar-size model, whose change events reach onSettingsChanged; that method applies the chosen
 * period and bar size through the host's controller and hides the window. While visible, the
 * window watches mouse and key events application-wide and hides itself on presses outside itself
 * and its combo popups.
 */
package com.ib.chart.charting.gui;

import com.ib.chart.ChartWindowHost;
import com.ib.chart.charting.ChartSymbolPanel;
import com.ib.chart.settings.gui.BarSizeComboModel;
import com.ib.chart.settings.gui.ChartSettingsProvider;
import com.ib.chart.settings.gui.GraphSettingsProvider;
import com.ib.chart.settings.gui.SettingsChangeListener;
import com.ib.chart.settings.gui.TimePeriodComboBox;
import com.ib.chart.settings.gui.TimePeriodComboModel;

import solleza.settings.BarSize;
import solleza.settings.BarSizeOptions;
import solleza.settings.TimePeriod;
import solleza.settings.TimePeriodData;
import solleza.settings.TimePeriodDataArray;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.JWindow;
import javax.swing.SpringLayout;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicComboPopup;

import jclient.AppContext;

import ji18n.Language;

import belvalio.chart.TwsChartSettings;

import jtoolbar.ToolbarButton2;

import veldaren.AccountComboBox;
import veldaren.SpringGrid;
import veldaren.html.HtmlPaneFactory;

import trader.common.HorizontalLine;
import trader.common.IconRegistry;
import trader.common.SwingUtils;
import trader.common.tag.TagConstants;

import obtator.jutils.AppFlags;

/**
 * Popup window for choosing the chart's time period and bar size.
 */
public class SettingsPanel extends JWindow 
implements AWTEventListener, SettingsChangeListener
{
	
	private final static Font titleFont = SwingUtils.deriveFont(Font.BOLD);
	private final static Font labelFont = SwingUtils.deriveFont(Font.ITALIC);
	private final static String customizeLabel = Language.get("Customize_this_menu") + "...";
	private final static String finishLabel = Language.get("Finish_customizing");
	private static final String HOW_TO_SHOW = "How_To_Show";
	
    private final ChartWindowHost host;
    private final ChartSettingsProvider chartSettingsProvider;
    private final GraphSettingsProvider graphSettingsProvider;
	private final ChartSymbolPanel symbolPanel;
	private final TwsChartSettings chartSettings;
	private final JPanel periodPanel = new JPanel(new SpringLayout());
	/**
	 * Holds TimePeriodEditor items; it is cleared on each rebuild of the period list and iterated
	 * by updateCheckboxes, selectCheckbox and addTimePeriod.
	 */
	private final ArrayList editors = new ArrayList();
	private final TimePeriodComboModel periodModel;
    private final TimePeriodComboBox periodCombo;
    private final BarSizeComboModel barSizeModel;
	private final AccountComboBox accountCombo;
	/**
	 * Check box of the custom row; it is cleared in mode 0 when a stored row is found selected
	 * during a rebuild.
	 */
	private final TimePeriodCheckBox customCheckBox = 
	  new TimePeriodCheckBox(this, TimePeriodData.DEFAULT_PERIOD, true, null);
	private final ToolbarButton2 addButton =
		  new ResetZoomAction(this, "Add", IconRegistry.ADD).createPanelItemOf(true);
	/**
	 * Every popup created by TimePeriodComboUI is recorded here, so eventDispatched can treat
	 * presses inside the combos' drop-down lists as inside this window.
	 */
	private final ArrayList comboPopups = new ArrayList();
    /**
     * One listener instance serves both the customize link and the finish link.
     */
    private final ActionListener resetListener = new ResetActionListener(this);
    private final JTextPane customizeText = 
      HtmlPaneFactory.getInstance().createLinkPane(customizeLabel, labelFont, this.resetListener);
    private final JTextPane finishText = 
      HtmlPaneFactory.getInstance().createLinkPane(finishLabel, labelFont, this.resetListener);
    
	/**
	 * initializing is false only while resetState re-selects both models, so onSettingsChanged
	 * ignores events fired during that reset in mode 0. expanded is true while the panel is in
	 * customizing mode.
	 */
	private boolean initializing, expanded;
	/**
	 * The period and bar size that applySelection sends to the controller; it must be set before
	 * each call to applySelection.
	 */
	private TimePeriodData selectedData;
    
	
    /**
     * create a settings panel
     * 
     * @param host        the chart window host
     * @param symbolPanel the symbol panel the window is shown below
     */
    public SettingsPanel(ChartWindowHost host, ChartSymbolPanel symbolPanel) {
      super(host.getWindow());
      int mode = MarkerContextMenu.mode;

		this.host = host;
		this.chartSettings = host.getChartSettings();
		this.symbolPanel = symbolPanel;
		// The left and right settings panels of the symbol panel supply the chart and graph
		// settings that both combo models read.
		this.chartSettingsProvider = this.symbolPanel.getLeftSettingsPanel();
		this.graphSettingsProvider = this.symbolPanel.getRightSettingsPanel();

		// Computed before the models exist because it feeds the period model's last argument and
		// decides whether accountCombo is enabled.
		boolean hasMatch = hasMatchingPeriod();
		this.periodModel = new TimePeriodComboModel(
          AppContext.getInstance().getTimePeriodOptions(), 
          false, 
          true, 
          this.graphSettingsProvider.getGraphSettings().getChartType(),
          this.chartSettingsProvider,
          this.host.getWindowConfig(),
          hasMatch
		);
		this.barSizeModel = new BarSizeComboModel(false, false, true,
				this.chartSettingsProvider, this.graphSettingsProvider, this.host.getWindowConfig());
		this.barSizeModel.addListener(this);
		this.accountCombo = new AccountComboBox(this.barSizeModel);
		this.accountCombo.setToolTipText(Language.get(HOW_TO_SHOW));
		this.accountCombo.setUI(new TimePeriodComboUI(this, null));
		this.accountCombo.setFont(titleFont);
		this.periodCombo = new TimePeriodComboBox(this.periodModel);
		this.periodCombo.setUI(new TimePeriodComboUI(this, null));
		this.periodCombo.addActionListener(new TimePeriodEnabledListener(this));
		this.periodCombo.setFont(titleFont);
		// Both selections are reset before periodModel is linked to barSizeModel, so the reset is
		// not forwarded through that link.
		resetState();
		this.periodModel.addListener(this.barSizeModel);
		this.barSizeModel.addListener(this);
		// In mode 0 accountCombo is usable only when no stored period matches the chart settings.
		this.accountCombo.setEnabled(mode == 0 ? !hasMatch : hasMatch);
		buildLayout();
		setAlwaysOnTop(true);
        if (mode != 0) {
            AppFlags.state = !AppFlags.state;
        }
	}
    
    private void buildLayout() {
        // Content runs left to right: a 3-pixel strut, then a vertical column holding a rule, the
        // period grid and the link row.
        setLayout(new BoxLayout(getContentPane(), BoxLayout.X_AXIS));
        add(Box.createHorizontalStrut(3));
        
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setOpaque(false);
        
        HorizontalLine rule = new HorizontalLine(0);
        rule.setOpaque(false);
        panel.add(rule);
        
        panel.add(Box.createVerticalStrut(5));
        this.periodPanel.setOpaque(false);
        // The grid is filled before the column is added, so pack() at the end sizes the window to
        // it.
        rebuildTimePeriodList();
        panel.add(this.periodPanel);
        
        panel.add(Box.createVerticalStrut(3));
        this.customizeText.setBackground(
          UIManager.getColor("ChartMenu.background"));
        this.customizeText.setOpaque(false);
    
        this.finishText.setBackground(
          UIManager.getColor("ChartMenu.background"));
        this.finishText.setOpaque(false);
    
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttonPanel.setOpaque(false);
        buttonPanel.add(this.customizeText);
        buttonPanel.add(this.finishText);
        // Only the customize link shows at first; updateCheckboxes swaps the two links when
        // expanded changes.
        this.finishText.setVisible(false);
        
        panel.add(buttonPanel);
        panel.add(Box.createVerticalStrut(3));
        
        add(panel);
        pack();
    }
	
	/* (non-Javadoc)
	 * @see java.awt.event.AWTEventListener#eventDispatched(java.awt.AWTEvent)
	 */
	public void eventDispatched(AWTEvent event) {
    int mode = MarkerContextMenu.mode;
		int id = event.getID();
		if (mode == 0) {
			// In mode 0 only mouse and key presses from components count, and the symbol panel's
			// arrow button is left to its own handler.
			if (id != MouseEvent.MOUSE_PRESSED && id != KeyEvent.KEY_PRESSED) return;
			if (!(event.getSource() instanceof Component)) return;
			if (event.getSource() == this.symbolPanel.getArrowButton()) return;
		} else if (id == 0) {
			return;
		}
		// An event counts as inside when its source is this window or has this window as its
		// nearest JWindow ancestor.
		if (event.getSource() != this &&
            SwingUtilities.getAncestorOfClass(JWindow.class,
            (Component) event.getSource()) != this) {
			// A press in one of the recorded combo popups reaches this check only when that popup
			// lies outside this window, and it keeps the window open.
			if (mode == 0 && this.comboPopups.contains(SwingUtilities
            .getAncestorOfClass(BasicComboPopup.class,
            (Component) event.getSource()))) return;
			setVisible(false);
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.Container#setBackground(java.awt.Color)
	 */
	@Override
	public void setBackground(Color bg) {
		// The content pane gets the color too, since it covers the window's own background.
		super.setBackground(bg);
		getContentPane().setBackground(bg);
	}

	/**
     * Toggles the "expanded" flag of the panel, and shows/hides elements of the
     * contents according to the flag.
     */
    private void toggleExpanded() {
        boolean expanded = this.expanded;
        if (MarkerContextMenu.mode == 0) {
            // The flag is flipped only in mode 0; the controls are refreshed in either case.
            expanded = !expanded;
        }
        this.expanded = expanded;
        updateCheckboxes();
	}

	/**
     * Shows or hides the customizing controls according to the "expanded" flag.
	 */
	private void updateCheckboxes() {
    int mode = MarkerContextMenu.mode;
		// In mode 0 exactly one link is shown: customize when collapsed, finish when expanded.
		this.customizeText.setVisible(mode == 0 ? !this.expanded : this.expanded);
		this.finishText.setVisible(this.expanded);
		boolean updateControls = true;
		// Each editor applies the current state; outside mode 0 only the first is applied and the
		// check box and add button updates are skipped.
		for (Iterator i = this.editors.iterator(); i.hasNext();) {
			((TimePeriodEditor) i.next()).apply();
			if (mode != 0) {
				updateControls = false;
				break;
			}
		}
		if (updateControls) {
			// In mode 0 the custom check box is locked while customizing, and the add button
			// appears only then.
			this.customCheckBox.setEnabled(mode == 0 ? !this.expanded : this.expanded);
			this.addButton.setVisible(this.expanded);
		}
    // When collapsed in mode 0 the add button is hidden, so its enabled state is left as it is.
    if (mode == 0 && !this.expanded) return;
      TimePeriod period = this.periodModel.getSelectedPeriod();
      boolean undefined = TimePeriod.isUndefined(period);
      // In mode 0 adding is allowed only when the period model holds a defined period.
      this.addButton.setEnabled(mode == 0 ? !undefined : undefined);
	}

	/**
	 * rebuild time period list.
	 */
	private void rebuildTimePeriodList() {
    int mode = MarkerContextMenu.mode;
		// The grid is rebuilt from scratch, and the editors of the old rows are dropped with it.
		this.periodPanel.removeAll();
		this.editors.clear();
    this.periodPanel.setBorder(SwingUtils.createTitledBorder(TagConstants.TIME_PERIOD
        .getText()));
		TimePeriodDataArray periods = this.host.getWindowConfig().getTimePeriods();
		boolean selectAuto = false;
		boolean addControls = true;
		// Each stored period becomes a PeriodRow added to the grid; the first row that reports
		// itself selected sets selectAuto, and later rows are not asked.
		for (Iterator i = periods.iterator(); i.hasNext();) {
			TimePeriodData tpd = (TimePeriodData) i.next();
			PeriodRow row = new PeriodRow(this, tpd, null);
			PeriodRow.addToPanel(row, this.periodPanel);
			if (mode != 0) {
				addControls = false;
				break;
			}
			if (!selectAuto) {
				selectAuto = PeriodRow.refreshSelected(row);
			}
		}
		// The custom row's four cells follow the stored rows and form the grid's last row.
		if (addControls) {
			this.periodPanel.add(this.customCheckBox);
			this.periodPanel.add(this.periodCombo);
			this.periodPanel.add(this.accountCombo);
			this.periodPanel.add(this.addButton);
			if (mode == 0) {
				// The add button stays hidden until updateCheckboxes shows it in customizing mode.
				this.addButton.setVisible(false);
			}
		}
		// When a stored row is selected, the period combo is set to TimePeriod.NONE, and in mode 0
		// the custom check box is cleared below.
		if (selectAuto) {
      this.periodCombo.selectPeriod(TimePeriod.NONE);
    }
		this.customCheckBox.setSelected(mode == 0 ? !selectAuto : selectAuto);
		// The grid has periods.size() + 1 rows of 4 columns; for example, 3 stored periods give 4
		// rows.
		SpringGrid.makeCompactGrid(this.periodPanel, periods.size() + 1, 4, 3, 0,
            8, 2);
	}

    /**
     * Looks up the list for the period's length and unit.
     * 
     * @param period time period
     */
    private List toPeriodList(TimePeriod period) {
        // The bar-size options depend only on the period's length and unit.
        return BarSizeOptions.forPeriod(period.getLength(), period.getUnit());
	}

	/**
     * Applies the selected time period and bar size to the chart and hides the window.
	 */
	private void applySelection() {
    // While customizing in mode 0 nothing is applied, so editing rows does not change the chart.
    if (MarkerContextMenu.mode == 0 && this.expanded) return;
		BarSize how = 
		  this.selectedData.getHowToShowValue();
		TimePeriod timePeriod = this.selectedData.getTimePeriod();
        // The controller receives the period together with its bar size, and the symbol panel text
        // is refreshed afterwards to match.
        this.host.getController().getPeriodHandler().apply(timePeriod, how); 
		this.symbolPanel.refreshText();
		setVisible(false);
	}

	/* (non-Javadoc)
	 * @see com.ib.chart.settings.gui.SettingsChangeListener#onSettingsChanged(solleza.settings.BarSize)
	 */
	public void onSettingsChanged(BarSize how) {
    int mode = MarkerContextMenu.mode;
    // Outside mode 0, a bar-size update is sent whenever initializing is true.
    boolean barSizeChanged = this.initializing;
		if (mode == 0) {
			// In mode 0, events during resetState (initializing false) and events while
			// customizing are ignored.
			if (!this.initializing || this.expanded) return;
			// When shouldSave holds, the chosen bar size is written to the symbol panel and
			// committed in the model before the selection is applied.
			if (shouldSave()) {
        this.symbolPanel.applySettings(getSettings());
        this.barSizeModel.commitSelection();
        this.selectedData = createTimePeriodData();
        applySelection();
        return;
      }
			// Otherwise the controller's bar size is updated only when the combo's choice differs
			// from the graph settings.
			barSizeChanged = hasSettingsChanged();
		}
        if (barSizeChanged && this.barSizeModel.selectedBarSize() != null) {
          // The duration is passed in seconds; for example, a 300000 ms bar size gives 300.
          this.host.getController().getBarSizeHandler()
              .setBarSizeSeconds(this.barSizeModel.selectedBarSize().getDurationMillis() / 1000L);
        }
        this.selectedData = createTimePeriodData();
        applySelection();
	}

	private TimePeriodData createTimePeriodData() {
        // Pairs the selected period with the id of the effective bar size from getSettings.
        return new TimePeriodData(this.periodModel.getSelectedPeriod(),
          getSettings().getId(), false);
	}
	
	/**
   * get settings.
   * 
   * @return selected bar size, or the bar size of the graph settings if none is selected
	 */
	private BarSize getSettings() {
        BarSize settings = null;
        // Outside mode 0 the graph settings' bar size is used; in mode 0 a null combo selection
        // also falls back to it.
        if (MarkerContextMenu.mode == 0 &&
          this.barSizeModel.selectedBarSize() != null) {
		    settings = this.barSizeModel.selectedBarSize();
        } else {
            settings = this.graphSettingsProvider.getGraphSettings().getBarSize();
        }
        
        return settings;
	}

	/**
	 * is period changed.
	 * 
   * @return true if the selected period differs from the chart settings' period.
	 */
	private boolean isPeriodChanged() {
    boolean equals = this.chartSettingsProvider.getChartSettings().getTimePeriod()
        .equals(this.periodModel.getSelectedPeriod());
    // In mode 0 the result is true when the chart settings' period differs from the combo's
    // selected period.
    if (MarkerContextMenu.mode == 0) {
      equals = !equals;
    }
    return equals;
	}

	/**
	 * has settings changed?
	 * 
   * @return true if the selected bar size differs from the one in the graph settings.
	 */
	private boolean hasSettingsChanged() {
    // Compares by reference, so equal BarSize objects that are distinct instances count as a
    // change.
    return (this.graphSettingsProvider.getGraphSettings().getBarSize()) != (
      this.barSizeModel.selectedBarSize());
	}

	/**
     * Whether the selection should be written to the symbol panel.
	 * 
	 * @return true if the period changed, or the bar size changed and may be applied.
	 */
	private boolean shouldSave() {
    int mode = MarkerContextMenu.mode;
		boolean hasAutoSettings = this.chartSettingsProvider
      .getChartSettings().hasAutoSettings();
    boolean periodChanged = isPeriodChanged();
    if (mode != 0) return periodChanged;
    // In mode 0 a changed period always saves and an unchanged bar size never does; with auto
    // settings, a changed bar size saves only if the symbol panel reports it as a change.
    if (periodChanged) return true;
    if (!hasSettingsChanged()) return false;
    if (hasAutoSettings && !this.symbolPanel.isChanged(getSettings())) return false;
    return true;
	}

	/**
	 * Resets the selections of both combo models, and sets initializing flag
   * to true.
	 */
	private void resetState() {
		// initializing stays false while both models re-select, so onSettingsChanged skips their
		// events in mode 0; it is set back to true afterwards.
		this.initializing = false;
		this.periodModel.resetSelection();
		this.barSizeModel.refreshSelection();
		this.initializing = true;
	}

	/* (non-Javadoc)
	 * @see java.awt.Window#setVisible(boolean)
	 */
	@Override
	public void setVisible(boolean visible) {
		if (visible) {
			Point leftSettingsPanelPoint = this.symbolPanel.getLocationOnScreen();
			// The window is placed directly below the symbol panel at the same x; for example, a
			// panel at (100, 50) that is 30 high puts it at (100, 80).
			setLocation(new Point(leftSettingsPanelPoint.x, leftSettingsPanelPoint.y + ((int) this.symbolPanel.getSize().getHeight())));
			// Mouse and key events are the only events eventDispatched acts on.
			Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.MOUSE_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);
      // Outside mode 0 the listener is removed straight away and the popup cleared, just as when
      // hiding.
      if (MarkerContextMenu.mode != 0) {
        Toolkit.getDefaultToolkit().removeAWTEventListener(this);
        this.symbolPanel.clearPopup();
      }
		} else {
			// Hiding removes the application-wide listener, so no events are watched while the
			// window is hidden.
			Toolkit.getDefaultToolkit().removeAWTEventListener(this);
			this.symbolPanel.clearPopup();
		}
		super.setVisible(visible);
	}

	/**
	 * has matching period?
	 * 
   * @return true if a stored time period matches the chart settings.
	 */
	private boolean hasMatchingPeriod() {
    int mode = MarkerContextMenu.mode;
		for (Iterator i = this.host.getWindowConfig().getTimePeriods().iterator(); i
        .hasNext();) {
			TimePeriodData tpd = (TimePeriodData) i.next();
			boolean matches = tpd.matchesSettings(this.chartSettings);
			// In mode 0 the loop returns true at the first stored period that matches the chart
			// settings, and false when none does; outside mode 0 only the first stored period is
			// checked.
			if (mode != 0 || matches) return matches;
		}
		return false;
	}

    /**
	 * add a new period row
	 */
	private void addTimePeriod() {
    // Read before the rebuild, because rebuildTimePeriodList resets the custom check box.
    boolean selected = this.customCheckBox.isSelected();
    // The new stored period takes the current combo period and bar size.
    TimePeriodData newPeriod = createTimePeriodData();
		this.host.getWindowConfig().getTimePeriods().add(newPeriod);
		rebuildTimePeriodList();
		updateCheckboxes();
    if (MarkerContextMenu.mode == 0) {
      if (selected) {
        for (Iterator i = this.editors.iterator(); i
            .hasNext();) {
          TimePeriodEditor editor = (TimePeriodEditor) i.next();
          // The editor is found by identity with the object just added; its check box then becomes
          // the selected one, so a custom selection carries over to the new row.
          if ((editor.getTimePeriod()) == (newPeriod)) {
            selectCheckbox(editor.getCheckBox());
            break;
          }
        }
      }
      // The window is resized to fit the extra row.
      pack();
		}
	}

    /**
     * remove a period row
     */
    private void removeTimePeriod(PeriodRow row) {
        // The row's period is removed from the window config; then the grid, the controls and the
        // window size are updated, in that order.
        this.host.getWindowConfig().getTimePeriods().remove(PeriodRow.periodOf(row));
        rebuildTimePeriodList();
        updateCheckboxes();
        pack();
    }

	/**
	 * select check box.
	 * 
	 * @param checkBox the check box to select
	 */
	private void selectCheckbox(JCheckBox checkBox) {
    int mode = MarkerContextMenu.mode;
		// Each editor is told which check box is now selected; in mode 0 the custom check box is
		// then selected only if it is the one given.
		for (Iterator i = this.editors.iterator(); i.hasNext();) {
			TimePeriodEditor editor = (TimePeriodEditor) i.next();
			editor.setCheckBox(checkBox);
			// Outside mode 0 the method returns after the first editor, and the custom check box
			// is left unchanged.
			if (mode != 0) return;
		}
		this.customCheckBox.setSelected(this.customCheckBox == checkBox);
	}

	/**
	 * Adds the current combo choice as a new stored period row.
	 */
	static void resetSettingsOf(SettingsPanel panel) {
		panel.addTimePeriod();
	}

	static void toggleExpandedOf(SettingsPanel panel) {
		panel.toggleExpanded();
	}

	static boolean isEditMode(SettingsPanel panel) {
		return panel.expanded;
	}

	static TimePeriodCheckBox getCustomCheckBox(SettingsPanel panel) {
		return panel.customCheckBox;
	}

	static void applyCheckBox(SettingsPanel panel, JCheckBox checkBox) {
		panel.selectCheckbox(checkBox);
	}

	static TimePeriodComboModel getPeriodModel(SettingsPanel panel) {
		return panel.periodModel;
	}

	static AccountComboBox getAccountCombo(SettingsPanel panel) {
		return panel.accountCombo;
	}

	static ToolbarButton2 getAddButton(SettingsPanel panel) {
		return panel.addButton;
	}

	/**
	 * Returns the data it stores, so a caller can set and use it in one expression.
	 */
	static TimePeriodData setSelectedData(SettingsPanel panel, TimePeriodData data) {
		panel.selectedData = data;
		return data;
	}

	/**
	 * Applies selectedData, so callers set it first through setSelectedData.
	 */
	static void refreshPanel(SettingsPanel panel) {
		panel.applySelection();
	}

	static ArrayList getComboPopups(SettingsPanel panel) {
		return panel.comboPopups;
	}

	static Font getTitleFont() {
		return titleFont;
	}

	static void requestRemoveTimePeriod(SettingsPanel panel, PeriodRow row) {
		panel.removeTimePeriod(row);
	}

	static ArrayList rowsOf(SettingsPanel panel) {
		return panel.editors;
	}

	static TwsChartSettings settingsOf(SettingsPanel panel) {
		return panel.chartSettings;
	}

	static List getPeriodList(SettingsPanel panel, TimePeriod period) {
		return panel.toPeriodList(period);
	}

	static ChartSymbolPanel getSymbolPanel(SettingsPanel panel) {
		return panel.symbolPanel;
	}

	/** A period chosen in the combo is the custom period: its check box is selected. */
	static boolean hasTimePeriod(SettingsPanel panel) {
		return panel.customCheckBox.isSelected();
	}

	static Font getLabelFont() {
		return labelFont;
	}

	/** The how to show model of the panel, which shows the option a period row chose. */
	static BarSizeComboModel getOptionModel(SettingsPanel panel) {
		return panel.barSizeModel;
	}
}
