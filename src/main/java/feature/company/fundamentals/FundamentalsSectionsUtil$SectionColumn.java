/*
 * A read-only table column showing either a section's display name or its category name, chosen by
 * the column type given to the constructor. Rendering greys out sections whose type is not
 * permitted or not available. The tooltip is the section's description. The Object overloads
 * called through the column cast the value to SectionEntry2 and delegate.
 */
package feature.company.fundamentals;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jtable.basic.NonEditableColumn;
import jtable.basic.ColumnTableModel;

import veldaren.plaf.Flags;

import trader.common.tag.TagConstants;

class FundamentalsSectionsUtil$SectionColumn extends NonEditableColumn
{
    private final FundamentalsSectionsUtil$SectionColumnType m_type;

    public FundamentalsSectionsUtil$SectionColumn(FundamentalsSectionsUtil$SectionColumnType type) {
        m_type = type;
    }

    /**
     * Any column type other than NAME gets the type header.
     */
    public String getHeaderText() {
        return m_type.equals(FundamentalsSectionsUtil$SectionColumnType.NAME) ? TagConstants.SECTION_NAME_HEADER.getDisplayName() : TagConstants.SECTION_TYPE_HEADER.getDisplayName();
    }

    @Override
    public int getRowHeight() {
        return 90;
    }

    public void renderCell(ColumnTableModel model, SectionEntry2 sectionEntry2, Component renderer, boolean selected, boolean sorted) {
        JLabel label = (JLabel)renderer;
        // Greyed when the type is not permitted, or is permitted but not available. Colors are set
        // only for greyed cells, so other cells keep the renderer's current colors.
        boolean greyed = sectionEntry2.getType().isPermitted() ? !sectionEntry2.getType().isAvailable() : true;
        if(!FundamentalsSectionMgr.bypassFlag){
            if(greyed) {
                label.setForeground(Flags.current().getDisabledForeground());
                label.setBackground(Flags.current().getDisabledBackground());
            }
            label.setHorizontalAlignment(SwingConstants.LEFT);
        }

        label.setText(m_type.equals(FundamentalsSectionsUtil$SectionColumnType.NAME) ? sectionEntry2.getDisplayName() : sectionEntry2.getType().getCategory().displayName());
    }

    public String getTooltip(ColumnTableModel model, SectionEntry2 sectionEntry2, MouseEvent mouseEvent) {
        return sectionEntry2.getDescription();
    }

    @Override
    public String getTooltip(ColumnTableModel model, Object value, MouseEvent mouseEvent) {
        return getTooltip(model, (SectionEntry2) value, mouseEvent);
    }

    public void onRenderCell(ColumnTableModel model, Object value, Component renderer, boolean selected, boolean sorted) {
        renderCell(model, (SectionEntry2) value, renderer, selected, sorted);
    }
}
