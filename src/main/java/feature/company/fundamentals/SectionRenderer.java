/*
 * Draws each cell of the sections table. Header entries appear as this label with a 3D label UI
 * and header colours. Section entries appear as a new check box showing the name and tick state,
 * usually placed in a shared padded panel. The renderer swaps its own UI for headers and restores
 * it for sections, keeping the first UI it had in defaultUI. Disabled sections get the disabled
 * text colour.
 */
package feature.company.fundamentals;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.plaf.LabelUI;
import javax.swing.table.DefaultTableCellRenderer;

import jtable.basic.Renderable3D;
import jtable.basic.TextRenderer3D;

import veldaren.plaf.Flags;

import obtator.jutils.AppFlags;

class SectionRenderer extends DefaultTableCellRenderer implements Renderable3D {
	final FundamentalsSectionDialog dialog;
	
	SectionRenderer(final FundamentalsSectionDialog dialog)
	{
		super();
		this.dialog = dialog;
	}

    public boolean selected() 
    {
        return true;
    }
    
    protected Object cellValue(Object value, int row, int column) 
    {
        return value;
    }

    protected boolean usesPadding() 
    {
        return true;
    }

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
	{
        boolean bypassFlag = FundamentalsSectionMgr.bypassFlag; 
		SectionEntry entry = (SectionEntry) value;
        boolean isGroup = FundamentalsSectionDialog.isGroup(entry.getAbstract());
        if (isGroup)
        {
            if (!bypassFlag)
            {
                // The label's own UI is saved only before the first swap, so later headers do not
                // overwrite it with the 3D UI.
                if (this.defaultUI == null)
                {
                    this.defaultUI = getUI();
                }
                setUI(TextRenderer3D.UI_3D);
            }
        }
        else
        {
        	// Restores the saved UI for section rows, because this same instance may have drawn a
        	// header earlier.
        	if (this.defaultUI != null)
        			setUI(this.defaultUI);
        }
        
        // Section rows get a new JCheckBox on every paint; header rows use this label itself,
        // which the superclass call returns.
        JComponent node = !isGroup ? 
                (JComponent)new JCheckBox(entry.getAbstract().getName(), entry.isSelected())
              : (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    
        
        boolean enabled = isGroup ? true : entry.getAbstract().getDescriptor().isEnabled();

        if (isGroup)
        {
            if (!bypassFlag)
            {
                // Header colours come from UIManager keys and are set on this label, which is the
                // node returned for headers.
                setBackground(UIManager.getColor("ListItemHeader.background"));
                setForeground(UIManager.getColor("ListItemHeader.foreground"));
                ((JLabel) node).setText(entry.getAbstract().getName());
                if (AppFlags.toggled)
    			{
    				FundamentalsSectionMgr.bypassFlag = !bypassFlag;
                    return node;
    			}
            }
            return node;
        }
        
        enabled = !enabled;

        if (bypassFlag)
        {
        	setForeground(table.getSelectionForeground());
        }
		
        else
        {
            if (isSelected)
            {
                setBackground(table.getSelectionBackground());
                setForeground(table.getSelectionForeground());
            }
            else
            {
                if (bypassFlag)
                {
                    setBackground(table.getSelectionBackground());
                    setForeground(table.getSelectionForeground());
                }
                else
                {
                    setForeground(Flags.current().getTextColor());
                    setBackground(UIManager.getColor("HotKeyRenderer.background"));
                }
            }
        }

        if (bypassFlag)
        	return this;

        if (this.usesPadding())
        {
			if (bypassFlag)
				return node;
			else if (enabled)
			{
                // For a disabled section the padded panel takes the disabled text colour, and the
                // check box copies the panel's foreground and background.
                this.paddedPanel.setForeground(Flags.current().getDisabledTextColor());
                node.setForeground(this.paddedPanel.getForeground());
                node.setBackground(this.paddedPanel.getBackground());
            }
			// One padded panel instance is reused for every section row drawn.
			this.paddedPanel.addComponent(node);
			return this.paddedPanel;
		}

		return node;
	}

	/**
	 * A single panel is shared across all cells, like the renderer itself.
	 */
	private final FundamentalsSectionDialog$SectionRenderer$PaddedPanel paddedPanel = new FundamentalsSectionDialog$SectionRenderer$PaddedPanel();
    
    /**
     * Stays null until the first header row is drawn.
     */
    private LabelUI defaultUI = null;
    
}
