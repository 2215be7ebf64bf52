/*
 * A bordered Swing strip that edits the price offset of one chain node using None, Absolute and
 * Percentage radio buttons and a number field. A committed number is sent to ControlHub as an
 * OffsetChange with the selected type, and choosing None sends null. updateFromSelection fills the
 * widgets from the node's OffsetData. Two Toggle flags list this panel as a listener, and
 * setControlEnabled tells them apart: the edit flag locks the inputs, the other paints a red
 * border on the field.
 */
package com.ib.nia.omed.view;

import com.ib.nia.model.data.OffsetData;
import com.ib.nia.model.data.OffsetDecorator.OffsetType;
import com.ib.nia.omed.model.control.Control;
import com.ib.nia.omed.model.control.ControlHub;
import com.ib.nia.omed.model.control.ControlListener;
import com.ib.nia.omed.model.control.OffsetListener;
import com.ib.nia.omed.model.hierarchy.ChainNode;
import com.ib.nia.omed.util.ChainContext;
import com.ib.nia.omed.util.Toggle;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class PriceOffsetPanel extends JPanel implements ActionListener, OffsetListener, PropertyChangeListener, ControlListener
{
	private JRadioButton noneButton = null;
	private JRadioButton percentageButton = null;
	private JRadioButton absoluteButton = null;
	private JFormattedTextField offsetField = null;
	private ChainContext dataSource = null;
	private Toggle percentFlag = null;
	private Toggle editFlag = null;
	
	public PriceOffsetPanel(ChainContext selection)
	{
		this.percentFlag = new Toggle(this.percentFlag);
		// setControlEnabled tells this flag from editFlag by comparing against editFlag, so the
		// two must remain distinct objects.
		this.percentFlag.addListener(this);
		
		this.editFlag = new Toggle(this.editFlag);
		this.editFlag.addListener(this);
		
		((FlowLayout) getLayout()).setAlignment(FlowLayout.LEFT);
		noneButton = new JRadioButton("None");
		noneButton.setSelected(true);
		
		percentageButton = new JRadioButton("Percentage");
		absoluteButton = new JRadioButton("Absolute");
		offsetField = new JFormattedTextField(NumberFormat.getNumberInstance());
		// On focus loss a valid entry is committed, which fires a "value" change into
		// propertyChange and sends the offset; invalid text is reverted.
		offsetField.setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
		offsetField.setColumns(6);
		
		offsetField.addPropertyChangeListener(this);
		
		ButtonGroup g = new ButtonGroup();
		g.add(noneButton);
		g.add(percentageButton);
		g.add(absoluteButton);
		
		this.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
		
		noneButton.addActionListener(this);
		percentageButton.addActionListener(this);
		absoluteButton.addActionListener(this);
		
		// The panel listens to the node passed in here; dataSource is assigned further down,
		// before updateFromSelection reads it, and that order must hold.
		selection.getNode().addOffsetListener(this);
		
		// Starts disabled to match the preselected None button.
		offsetField.setEnabled(false);
	
		this.dataSource = selection;
		
		add(new JLabel("Price Offset: "));
		add(offsetField);
		add(noneButton);
		add(absoluteButton);
		add(percentageButton);
		
		updateFromSelection(dataSource.getNode(), dataSource.getOffsetData());
		
		offsetField.addKeyListener(new OffsetFieldKeyListener(this));
		
		// Replaces the light-gray border set earlier with a border titled with the node's title.
		this.setBorder(BorderFactory.createTitledBorder(selection.getNode().getTitle()));
	}

	/**
	 * None clears and disables the field, sets editFlag and sends a null offset to ControlHub.
	 * Either other button enables the field with a null value, so nothing is sent until a number
	 * is committed through propertyChange.
	 */
	public void actionPerformed(ActionEvent ev) 
	{
		if(ev.getSource().equals(noneButton))
		{
			noneButton.setSelected(true);
			offsetField.setText("");
			offsetField.setValue(null);
			offsetField.setEnabled(false);
			this.percentFlag.setActive(false);
			this.editFlag.setActive(true);
			
			ControlHub.getInstance().setOffset(dataSource.getNode().getId(), null);
		}
		else
		{
			offsetField.setEnabled(true);
			offsetField.setText("0.0");
			offsetField.setValue(null);
			this.percentFlag.setActive(true);
		}
	}
	
	/**
	 * A null OffsetData means no offset: None is selected and the field is cleared and disabled.
	 * setText does not commit a value, so filling the field here sends nothing back to ControlHub.
	 */
	public void updateFromSelection(ChainNode dataSource, OffsetData data)
	{
		if(data == null)
		{
			this.noneButton.setSelected(true);
			this.offsetField.setText("");
			this.offsetField.setEnabled(false);
			this.editFlag.setActive(false);
			this.percentFlag.setActive(false);
			
			return;
		}
		
		offsetField.setEnabled(true);
		
		switch (data.getType())
		{
		case Absolute:
			absoluteButton.setSelected(true);
			break;
		case Percentage:
			percentageButton.setSelected(true);
		default:
			break;
		}
		
		// The value is shown through string concatenation, e.g. 1.5 becomes "1.5".
		offsetField.setText( data.getValue() + "");
		
		this.editFlag.setActive(false);
		this.percentFlag.setActive(false);
	}
	
	/**
	 * Only "value" events are handled; null values, such as those from setValue(null) in
	 * actionPerformed, are ignored.
	 */
	public void propertyChange(PropertyChangeEvent ev)
	{
		if(!"value".equals(ev.getPropertyName()))
			
			return;
		
		Object newVal = ev.getNewValue();
		
		if(newVal == null)
			
			return;
		
		// NumberFormat parses whole numbers to Long and others to Double, so doubleValue covers
		// both, e.g. "5" gives 5.0. Any selection other than Absolute is sent as Percentage.
		applyOffset(((Number)newVal).doubleValue(), absoluteButton.isSelected()? OffsetType.Absolute : OffsetType.Percentage);
	}
	
	private void applyOffset(Double offset, OffsetType type)
	{
		this.editFlag.setActive(true);
		
		ControlHub.getInstance().setOffset(dataSource.getNode().getId(), new OffsetChange(this, type, offset));
	}

	/**
	 * For editFlag the meaning is inverted: enabled == true disables all three buttons and the
	 * field. When it is cleared, the field comes back only if None is not selected. Any other
	 * control shows or removes a red border on the field.
	 */
	public void setControlEnabled(Control control, boolean enabled)
	{
		if(this.editFlag.equals(control))
		{
			boolean selected = !enabled;
			
			absoluteButton.setEnabled(selected);
			percentageButton.setEnabled(selected);
			noneButton.setEnabled(selected);

			offsetField.setEnabled(selected && !noneButton.isSelected());
			
			
			return;
		}
		else
		{
			// Red border on the field while the other flag is set
			offsetField.setBorder(enabled ? BorderFactory.createLineBorder(Color.RED) : null);
		}
	}
}
