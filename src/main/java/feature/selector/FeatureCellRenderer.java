/*
 * Renders ColumnMeta entries through the column list renderer, then blends the cell background
 * toward the look-and-feel colour "Feature.disabledFadeColor" when the FeatureView reports that
 * column id as disabled.
 */
package feature.selector;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.UIManager;

import jcolumn.ColumnListRenderer;
import jcolumn.ColumnMeta;

import obtator.jutils.ColorUtils;

/**
 * A list renderer that fades the background of disabled columns.
 */
public class FeatureCellRenderer extends ColumnListRenderer {
	
	final FeatureView view;
	
	protected FeatureCellRenderer(FeatureView view) {
		super();
		this.view = view;
	}
	
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		
		Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		
		// Every list value must be a ColumnMeta; any other type throws ClassCastException here.
		ColumnMeta col = (ColumnMeta) value;
		// With featureFlag set, the renderer itself is returned and the disabled check and fade
		// are skipped.
		if (FeatureCatalog.featureFlag) {
			return this;
		}
		if (view.isDisabled(col.getId())) {
			c.setBackground(ColorUtils.blend(c.getBackground(), UIManager.getColor("Feature.disabledFadeColor")));
		}
		
		return c;
	}
}
