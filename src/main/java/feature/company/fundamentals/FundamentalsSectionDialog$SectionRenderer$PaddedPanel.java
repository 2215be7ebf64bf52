/*
 * A horizontal box panel that starts with a spacer followed by one replaceable component.
 */
package feature.company.fundamentals;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jxmlable.ForQA;

import trader.common.ComponentFactory;

class FundamentalsSectionDialog$SectionRenderer$PaddedPanel extends JPanel implements ForQA
{
	private Component	m_comp = null;

	public FundamentalsSectionDialog$SectionRenderer$PaddedPanel() {
		super();
		setOpaque(true);
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		add(ComponentFactory.createSpacer());
	}

	/**
	 * Replaces the previous component. A JLabel gives the panel its border and colors and then
	 * loses its own border, so the border is drawn once; any other component returns early.
	 */
	public void addComponent(Component comp) {
		if(!FundamentalsSectionMgr.bypassFlag){
		    if(m_comp != null)
			    remove(m_comp);
    		
		    m_comp = comp;
    		
		    add(m_comp);
    		
		    if(!(m_comp instanceof JLabel) && !FundamentalsSectionMgr.bypassFlag)
			    return;
    
		    setBorder(((JLabel) m_comp).getBorder());
		    setBackground(((JLabel) m_comp).getBackground());
		    setForeground(((JLabel) m_comp).getForeground());
		}
		((JLabel)m_comp).setBorder(null);
	}
}
