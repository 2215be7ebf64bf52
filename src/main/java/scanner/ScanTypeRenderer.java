package scanner;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

import trader.common.tag.TagConstants;

/**
 * Shows the scan types of the scanner tab's type combo by name; a type whose permission is
 * decorated carries the given icon (none for null) and says in its tooltip that it requires a
 * permission.
 */
public class ScanTypeRenderer extends DefaultListCellRenderer
{
    private final ScannerTab owner;
    private final Icon restrictedIcon;

    public ScanTypeRenderer(ScannerTab owner, Icon restrictedIcon)
    {
        this.owner = owner;
        this.restrictedIcon = restrictedIcon;
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected,
        boolean focused)
    {
        super.getListCellRendererComponent(list, value, index, selected, focused);
        setToolTipText(null);
        if (value instanceof ScanType && ((ScanType) value).getPermission().getPolicy().decoration())
        {
            setIcon(restrictedIcon);
            setToolTipText(TagConstants.REQUIRES_PERMISSION.getText());
        }
        return this;
    }
}
