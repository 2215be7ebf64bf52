/*
 * A Swing panel of labelled radio-button groups and check boxes that mirrors a PlotModel's display
 * settings and writes the user's choices back to it. The constructor builds the controls, and
 * updateFromModel copies every setting into them. The panel then registers as the model's
 * listener, and each on...Changed callback updates only the widgets of the setting it reports.
 * User clicks reach actionPerformed, which finds the widget that fired and calls the matching
 * model setter. Three enablement rules are kept throughout: the strike pair is editable only while
 * the volatility axis is shared, Unlimited is disabled only while both axes are shared, and the
 * max-curves field is disabled while Unlimited is ticked.
 */
package com.ib.nia.omed.view;

import com.ib.nia.omed.model.PlotModeModel.AxisMode;
import com.ib.nia.omed.model.PlotModeModel.CrossHairMode;
import com.ib.nia.omed.model.PlotModeModel.LegendMode;
import com.ib.nia.omed.model.PlotModeModel.PlotMode;
import com.ib.nia.omed.model.PlotModeModel.StackMode;
import com.ib.nia.omed.model.PlotModel;
import com.ib.nia.omed.model.control.PlotModelListener;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class PlotModePanel extends JPanel implements PlotModelListener, ActionListener
{
	/**
	 * The model this panel reads and writes, and whose listener it is. Replace it only through
	 * setModel, which moves the listener registration along with the reference.
	 */
	private PlotModel model = null;
	private JCheckBox chainInfoBox = new JCheckBox("Visible option chain info in title");
	private JCheckBox showIntervalBox = new JCheckBox("Show interval");
	private JCheckBox priceOffsetBox = new JCheckBox("Visible price offset");
	private JCheckBox volatilityTableBox = new JCheckBox("Visible volatility table");
	private JRadioButton legendCompactButton = new JRadioButton("Compact");
	private JRadioButton legendDetailedButton = new JRadioButton("Detailed");
	private JRadioButton legendNoneButton = new JRadioButton("None");
	private JRadioButton tooltipBriefButton = new JRadioButton("Brief");
	private JRadioButton tooltipVerboseButton = new JRadioButton("Verbose");
	private JRadioButton tooltipNoneButton = new JRadioButton("None");
	private JRadioButton volaSharedButton = new JRadioButton("Shared");
	private JRadioButton volaUniqueButton = new JRadioButton("Unique");
	private JRadioButton strikeSharedButton = new JRadioButton("Shared");
	private JRadioButton strikeUniqueButton = new JRadioButton("Unique");
	private JRadioButton priceAbsoluteButton = new JRadioButton("Absolute");
	private JRadioButton priceRelativeButton = new JRadioButton("Relative");
	private JRadioButton stackVerticalButton = new JRadioButton("Vertical");
	private JRadioButton stackHorizontalButton = new JRadioButton("Horizontal");
	private JRadioButton stackMergedButton = new JRadioButton("Merged");
	private JRadioButton crosshairNoneButton = new JRadioButton("None");
	private JRadioButton crosshairVerticalButton = new JRadioButton("Vertical");
	private JCheckBox unlimitedBox = new JCheckBox("Unlimited");
	private JFormattedTextField maxCurvesField = new JFormattedTextField(new ResizablePopup(this));
	
	/**
	 * The model is assigned before buildControls because buildControls reads it, through
	 * getMaxCurves and through updateFromModel at its end.
	 */
	public PlotModePanel(PlotModel model) 
	{
		this.model = model;
		
		buildControls();
		this.model.addListener(this);
	}

	/**
	 * Public, but it adds both column panels, every row and every action listener each time it
	 * runs. A second call would duplicate the layout and make each click reach actionPerformed
	 * twice.
	 */
	public void buildControls()
	{
		// The two panels are filled in step, one label in labelPanel for each row in controlPanel, and
		// GridLayout(0,1) lines them up by index. Adding to one without the other shifts every
		// later label against the wrong row.
		JPanel labelPanel = new JPanel();
		JPanel controlPanel = new JPanel();
		
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		add(labelPanel);
		add(controlPanel);
		
		labelPanel.setLayout(new GridLayout(0,1));
		controlPanel.setLayout(new GridLayout(0,1));
		
		labelPanel.add(new JLabel("Volatility Axis: "));
		controlPanel.add(createRow(new JComponent[]{volaSharedButton, volaUniqueButton}));
		labelPanel.add(new JLabel("Strike Axis: "));
		controlPanel.add(createRow(new JComponent[]{strikeSharedButton, strikeUniqueButton}));
		labelPanel.add(new JLabel("Price Mode: "));
		controlPanel.add(createRow(new JComponent[]{priceAbsoluteButton, priceRelativeButton}));
		labelPanel.add(new JLabel("Max curves / row: "));
		this.maxCurvesField.setColumns(4);
		controlPanel.add(createRow(new JComponent[]{maxCurvesField, unlimitedBox}));
		
		this.groupButtons(new JRadioButton[]{strikeSharedButton, strikeUniqueButton});
		this.groupButtons(new JRadioButton[]{volaSharedButton, volaUniqueButton});
		this.groupButtons(new JRadioButton[]{priceAbsoluteButton, priceRelativeButton});
		
		strikeSharedButton.addActionListener(this);
		strikeUniqueButton.addActionListener(this);
		volaSharedButton.addActionListener(this);
		volaUniqueButton.addActionListener(this);
		priceAbsoluteButton.addActionListener(this);
		priceRelativeButton.addActionListener(this);
		unlimitedBox.addActionListener(this);
		
		// An initial value is shown only when the model's max is positive. updateFromModel at the
		// end of this method sets it again anyway, leaving the field blank for 0 or a negative
		// value.
		int max = model.getMaxCurves();
		if(max > 0)
		{
			maxCurvesField.setValue(max);
		}
		maxCurvesField.addActionListener(this);
		
		stackHorizontalButton.addActionListener(this);
		stackVerticalButton.addActionListener(this);
		stackMergedButton.addActionListener(this);
		// Each ButtonGroup lets one button of the set be selected. A setSelected(true) from a
		// model callback therefore also clears the other buttons of that set.
		this.groupButtons(new JRadioButton[]{stackHorizontalButton, stackVerticalButton, stackMergedButton});
		labelPanel.add(new JLabel("Stack Opt.Chains: "));
		controlPanel.add(createRow(new JComponent[]{stackHorizontalButton, stackVerticalButton, stackMergedButton}));
		
		this.groupButtons(new JRadioButton[]{legendCompactButton, legendDetailedButton, legendNoneButton});
		labelPanel.add(new JLabel("Legend Mode: "));
		controlPanel.add(createRow(new JComponent[]{legendNoneButton, legendCompactButton, legendDetailedButton}));
		legendCompactButton.addActionListener(this);
		legendDetailedButton.addActionListener(this);
		legendNoneButton.addActionListener(this);
		
		// An empty label keeps labelPanel in step for the chain-info row, which has no caption of
		// its own.
		labelPanel.add(new JLabel());
		
		controlPanel.add(createRow(new JComponent[]{chainInfoBox}));
		chainInfoBox.addActionListener(this);
		
		this.groupButtons(new JRadioButton[]{tooltipBriefButton, tooltipVerboseButton, tooltipNoneButton});
		labelPanel.add(new JLabel("Tooltip Mode: "));
		controlPanel.add(createRow(new JComponent[]{tooltipNoneButton, tooltipBriefButton, tooltipVerboseButton}));
		tooltipBriefButton.addActionListener(this);
		tooltipVerboseButton.addActionListener(this);
		tooltipNoneButton.addActionListener(this);
		
		labelPanel.add(new JLabel("Plot Mode: "));
		controlPanel.add(createRow(new JComponent[]{showIntervalBox}));
		showIntervalBox.addActionListener(this);
		
		crosshairNoneButton.addActionListener(this);
		crosshairVerticalButton.addActionListener(this);
		this.groupButtons(new JRadioButton[]{crosshairNoneButton, crosshairVerticalButton});
		labelPanel.add(new JLabel("Crosshair Mode: "));
		controlPanel.add(createRow(new JComponent[]{crosshairNoneButton, crosshairVerticalButton}));
		
		labelPanel.add(new JLabel());
		controlPanel.add(createRow(new JComponent[]{priceOffsetBox}));
		priceOffsetBox.addActionListener(this);
		
		labelPanel.add(new JLabel());
		controlPanel.add(createRow(new JComponent[]{volatilityTableBox}));
		volatilityTableBox.addActionListener(this);
		
		updateFromModel();
	}
	
	/**
	 * Refreshes every widget from the model in one pass; used after building and after setModel.
	 * setSelected does not fire ActionEvents, so these updates do not loop back into
	 * actionPerformed and the model setters.
	 */
	private void updateFromModel()
	{
		strikeSharedButton.setSelected(model.isStrikeAxisShared());
		strikeUniqueButton.setSelected(model.isStrikeAxisUnique());
		volaSharedButton.setSelected(model.isVolaAxisShared());
		volaUniqueButton.setSelected(model.isVolaAxisUnique());
		priceAbsoluteButton.setSelected(model.isAbsolutePlotMode());
		priceRelativeButton.setSelected(model.isRelativePlotMode());
		unlimitedBox.setSelected(model.isUnlimitedCurves());
		int max = model.getMaxCurves();
		// A non-positive max is shown as an empty field, e.g. 0 gives a blank field rather than
		// "0".
		maxCurvesField.setValue(max > 0 ? max : null);
		maxCurvesField.setEnabled(!unlimitedBox.isSelected());
		
		stackHorizontalButton.setSelected(model.isHorizontalStack());
		stackVerticalButton.setSelected(model.isVerticalStack());
		stackMergedButton.setSelected(model.isMergedStack());
		
		legendCompactButton.setSelected(model.getLegendMode() == LegendMode.COMPACT);
		legendDetailedButton.setSelected(model.getLegendMode() == LegendMode.DETAILED);
		legendNoneButton.setSelected(model.getLegendMode() == LegendMode.NONE);
		
		// The tooltip setting reuses LegendMode: COMPACT maps to Brief, DETAILED to Verbose and
		// NONE to None.
		tooltipBriefButton.setSelected(model.getTooltipMode() == LegendMode.COMPACT);
		tooltipVerboseButton.setSelected(model.getTooltipMode() == LegendMode.DETAILED);
		tooltipNoneButton.setSelected(model.getTooltipMode() == LegendMode.NONE);
		
		// This reads the volatility button state set a few lines above, so it must stay after that
		// line. The strike choice is editable only while the volatility axis is shared.
		strikeSharedButton.setEnabled(volaSharedButton.isSelected());
		strikeUniqueButton.setEnabled(volaSharedButton.isSelected());
		
		showIntervalBox.setSelected(model.isShowInterval());
		crosshairVerticalButton.setSelected(model.isVerticalCrossHair());
		crosshairNoneButton.setSelected(!model.isVerticalCrossHair());
		
		priceOffsetBox.setSelected( model.isPriceOffsetVisible());
		volatilityTableBox.setSelected(model.isVolatilityTableVisible());
		
		chainInfoBox.setSelected(model.isChainInfoVisible());
		
		// Example: strike shared with volatility unique gives !(true && false), so Unlimited is
		// enabled. It is disabled only when both axes are shared.
		unlimitedBox.setEnabled(!(model.isStrikeAxisShared() && model.isVolaAxisShared()));
	}
	
	/**
	 * Each row is left-aligned so its controls start at the same edge as those of the rows above
	 * and below. The cast relies on JPanel's default FlowLayout, which is why no layout is set
	 * here.
	 */
	private JPanel createRow(JComponent[] comps)
	{
		JPanel row = new JPanel();
		((FlowLayout) row.getLayout()).setAlignment(FlowLayout.LEFT);
		
		for(JComponent c : comps)
		{
			row.add(c);
		}
		
		return row;
	}
	
	/**
	 * The group is not kept in a field; adding a button stores the group in the button's model,
	 * which keeps it alive and in force.
	 */
	private void groupButtons(JRadioButton[] btns)
	{
		ButtonGroup g = new ButtonGroup();
		for(JRadioButton btn : btns)
		{
			g.add(btn);
		}
	}
	
	/**
	 * Any mode other than ABSOLUTE selects the Relative button.
	 */
	public void onPlotModeChanged(PlotModel model, PlotMode oldMode, PlotMode newMode) 
	{
		if(newMode == PlotMode.ABSOLUTE)
		{
			this.priceAbsoluteButton.setSelected(true);
		}
		else
		{
			this.priceRelativeButton.setSelected(true);
		}
	}

	/**
	 * The unlimited box follows the rule in updateFromModel: it is disabled only while both axes
	 * are shared.
	 */
	public void onStrikeAxisChanged(PlotModel model, AxisMode oldMode, AxisMode newMode) 
	{	
		// Reads the volatility state from the callback's model argument, which shadows the field.
		// Example: the strike axis becomes SHARED while volatility is shared, so Unlimited is
		// disabled.
		if(newMode == AxisMode.SHARED)
		{
			strikeSharedButton.setSelected(true);
			unlimitedBox.setEnabled(!model.isVolaAxisShared());
		}
		else
		{
			strikeUniqueButton.setSelected(true);
			unlimitedBox.setEnabled(true);
		}
	}

	/**
	 * Follows the rules in updateFromModel: the strike choice is only editable while the volatility
	 * axis is shared, and unlimited is disabled only while both axes are shared.
	 */
	public void onVolaAxisChanged(PlotModel model, AxisMode oldMode, AxisMode newMode) 
	{
		if(newMode == AxisMode.SHARED)
		{
			volaSharedButton.setSelected(true);
			strikeSharedButton.setEnabled(true);
			strikeUniqueButton.setEnabled(true);
			unlimitedBox.setEnabled(!model.isStrikeAxisShared());
		}
		else
		{
			volaUniqueButton.setSelected(true);
			strikeSharedButton.setEnabled(false);
			strikeUniqueButton.setEnabled(false);
			unlimitedBox.setEnabled(true);
		}
	}
	
	/**
	 * Ignores newMode and reads the current legend mode from this.model. The three comparisons
	 * leave exactly one button selected when the mode is one of the three values.
	 */
	public void onLegendModeChanged(PlotModel model, LegendMode oldMode, LegendMode newMode)
	{
		this.legendCompactButton.setSelected(this.model.getLegendMode() == LegendMode.COMPACT);
		this.legendDetailedButton.setSelected(this.model.getLegendMode() == LegendMode.DETAILED);
		this.legendNoneButton.setSelected(this.model.getLegendMode() == LegendMode.NONE);
	}
	
	public void onTooltipModeChanged(PlotModel model, LegendMode oldMode, LegendMode newMode)
	{
		this.tooltipBriefButton.setSelected(this.model.getTooltipMode() == LegendMode.COMPACT);
		this.tooltipVerboseButton.setSelected(this.model.getTooltipMode() == LegendMode.DETAILED);
		this.tooltipNoneButton.setSelected(this.model.getTooltipMode() == LegendMode.NONE);
	}

	/**
	 * When unlimited is set, the field is disabled so a count cannot be edited until Unlimited is
	 * cleared.
	 */
	public void onMaxCurvesChanged(PlotModel model, boolean unlimited, int max) 
	{
		unlimitedBox.setSelected(unlimited);
		maxCurvesField.setValue(unlimited?2:max);
		maxCurvesField.setEnabled(!unlimitedBox.isSelected());
	}

	/**
	 * Values other than the three listed leave the buttons unchanged. A null newMode throws a
	 * NullPointerException at the enum switch.
	 */
	public void onStackModeChanged(PlotModel model, StackMode oldMode, StackMode newMode) 
	{
		switch (newMode)
		{
		case HORIZONTAL:
			stackHorizontalButton.setSelected(true);
			break;
		case VERTICAL:
			stackVerticalButton.setSelected(true);
			break;
		case MERGED:
			stackMergedButton.setSelected(true);
			break;
		default:
			break;
		}
	}

	public void onShowIntervalChanged(PlotModel model, boolean show) 
	{
		showIntervalBox.setSelected(show);
		
	}
	
	public void onCrosshairModeChanged(PlotModel model, CrossHairMode oldMode, CrossHairMode newMode)
	{
		// Any mode other than NONE, including null, selects the Vertical button.
		if(newMode == CrossHairMode.NONE)
			crosshairNoneButton.setSelected(true);
		else
			crosshairVerticalButton.setSelected(true);
	}
	
	public void onChainInfoChanged(PlotModel model, boolean show)
	{
		chainInfoBox.setSelected(show);
	}
	
	/**
	 * Routes a click to one model setter by comparing the event source by identity; the first
	 * match returns. The model then reports the change through the listener callbacks above.
	 * Clicking an already selected radio button still fires, so a setter may receive the current
	 * value again.
	 */
	public void actionPerformed(ActionEvent e) 
	{
		// Strike axis
		if(e.getSource() == strikeSharedButton)
		{
			model.setStrikeAxisMode(AxisMode.SHARED);
			return;
		}
		
		if(e.getSource() == strikeUniqueButton)
		{
			model.setStrikeAxisMode(AxisMode.UNIQUE);
			return;
		}
		
		// Volatility axis
		if(e.getSource() == volaSharedButton)
		{
			model.setVolaAxisMode(AxisMode.SHARED);
			return;
		}
		
		if(e.getSource() == volaUniqueButton)
		{
			model.setVolaAxisMode(AxisMode.UNIQUE);
			return;
		}
		
		// Price mode
		if(e.getSource() == priceAbsoluteButton)
		{
			model.setPlotMode(PlotMode.ABSOLUTE);
			return;
		}
		
		if(e.getSource() == priceRelativeButton)
		{
			model.setPlotMode(PlotMode.RELATIVE);
			return;
		}
		
		// Max curves
		if(e.getSource() == unlimitedBox)
		{
			// The field is enabled or disabled here directly as well, so it follows the box even
			// before any model callback arrives.
			model.setUnlimitedCurves(unlimitedBox.isSelected());
			this.maxCurvesField.setEnabled(!unlimitedBox.isSelected());
			return;
		}
		
		if(e.getSource() == maxCurvesField)
		{
			maxCurvesField.getValue();
	
			return;
		}
		
		// Stack mode
		if(e.getSource() == stackHorizontalButton)
		{
			model.setStackMode(StackMode.HORIZONTAL);
			return;
		}
		
		if(e.getSource() == stackVerticalButton)
		{
			model.setStackMode(StackMode.VERTICAL);
			return;
		}
		
		if(e.getSource() == stackMergedButton)
		{
			model.setStackMode(StackMode.MERGED);
			return;
		}
		
		// Legend mode
		if(e.getSource() == legendCompactButton)
		{
			model.setLegendMode(LegendMode.COMPACT);
			return;
		}
		
		if(e.getSource() == legendDetailedButton)
		{
			model.setLegendMode(LegendMode.DETAILED);
			return;
		}
		
		if(e.getSource() == legendNoneButton)
		{
			model.setLegendMode(LegendMode.NONE);
			return;
		}
		
		if(e.getSource() == tooltipBriefButton)
		{
			model.setTooltipMode(LegendMode.COMPACT);
			return;
		}
		
		if(e.getSource() == tooltipVerboseButton)
		{
			model.setTooltipMode(LegendMode.DETAILED);
			return;
		}
		
		if(e.getSource() == tooltipNoneButton)
		{
			model.setTooltipMode(LegendMode.NONE);
			return;
		}
		
		if(e.getSource() == showIntervalBox)
		{
			model.setShowInterval(showIntervalBox.isSelected());
			return;
		}
		
		if(e.getSource() == crosshairNoneButton)
		{
			model.setCrossHairMode(CrossHairMode.NONE);
			return;
		}
		
		if(e.getSource() == crosshairVerticalButton)
		{
			model.setCrossHairMode(CrossHairMode.VERTICAL);
			return;
		}
		
		// price offset box
		if(e.getSource() == priceOffsetBox)
		{
			model.setPriceOffsetVisible(priceOffsetBox.isSelected());
			return;
		}
		
		// volatility table
		if(e.getSource() == volatilityTableBox)
		{
			model.setVolatilityTableVisible(volatilityTableBox.isSelected());
			return;
		}
		
		if(e.getSource() == chainInfoBox)
		{
			model.setChainInfoVisible(chainInfoBox.isSelected());
			return;
		}
	}
	
	/**
	 * Unregisters from the old model before swapping, so the old model no longer drives this
	 * panel. A full refresh follows because the callbacks report only later changes. The new model
	 * must be non-null, since addListener is called on it.
	 */
	public void setModel(PlotModel model)
	{
		this.model.removeListener(this);
		
		this.model = model;
		
		this.model.addListener(this);
		
		updateFromModel();
	}

	public void onPriceOffsetChanged(PlotModel model, boolean visible) 
	{
		priceOffsetBox.setSelected(visible);
	}

	public void onVolatilityTableChanged(PlotModel model, boolean visible) 
	{
		volatilityTableBox.setSelected(visible);
		
	}
}
