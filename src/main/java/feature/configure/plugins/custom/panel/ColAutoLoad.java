/*
 * Read-only "Load at Startup" column for the plugins table. A shared checkbox renderer shows, for
 * each row's plugin descriptor, whether it loads automatically.
 */
package feature.configure.plugins.custom.panel;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.table.TableCellRenderer;

import ji18n.Language;

import jplugin.descriptor.PluginDescriptor;

import jtable.basic.ActionRenderer;
import jtable.basic.NonEditableColumn;
import jtable.basic.ColumnTableModel;

class ColAutoLoad extends NonEditableColumn {
    
    public String getHeaderText() {
        return Language.get("Load_at_Startup");
    }

    @Override
    public TableCellRenderer getRenderer( ColumnTableModel p_model) {
        return ActionRenderer.checkBoxRenderer;
    }

    @Override
    public int getRowHeight() {
        return 2;
    }
    
    public void onRenderCell( ColumnTableModel p_model, Object p_object, Component p_comp, boolean p_selected, boolean p_hasFocus) {
    	// The row object must be a PluginDescriptor and the component a JCheckBox, or the casts
    	// fail.
    	PluginDescriptor descr = (PluginDescriptor)p_object;
    	((JCheckBox)p_comp).setSelected( descr.isAutoLoad());
    }
}
