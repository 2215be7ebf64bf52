/*
 * Panel that puts each added JRadioButton into one ButtonGroup, created lazily, and selects the
 * first. Other components are added unchanged.
 */
package veldaren;

import java.awt.Component;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public class RadioButtonPanel extends ButtonPanelBase {
	private ButtonGroup buttonGroup;
	
	public RadioButtonPanel(Object[] layoutSettings) {
		super(layoutSettings);	
	}
	
	@Override
	public Component add(Component c) {
		if (c instanceof JRadioButton) {
			JRadioButton rb = (JRadioButton)c;
			// A null group marks the first radio button added, which is the one selected.
			if (buttonGroup == null) {
				buttonGroup = new ButtonGroup();
				rb.setSelected(true); // the first button is selected by default
			}
			buttonGroup.add(rb);
		}
		return super.add(c);
	}
	
}
