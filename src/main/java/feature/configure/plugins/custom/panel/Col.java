/*
 * Base table column that shows a plugin descriptor as left-aligned text, with each subclass
 * choosing that text through getText.
 */
package feature.configure.plugins.custom.panel;

import java.awt.Component;

import javax.swing.JLabel;

import jplugin.descriptor.PluginDescriptor;

import jtable.basic.NonEditableColumn;
import jtable.basic.ColumnTableModel;

abstract class Col extends NonEditableColumn {
    
    public void onRenderCell( ColumnTableModel p_model, Object p_object, Component p_comp, boolean p_selected, boolean p_hasFocus) {
    	// The cell component must be a JLabel and the row object a PluginDescriptor, or these
    	// casts throw ClassCastException.
    	JLabel label = (JLabel)p_comp;
		label.setText( getText((PluginDescriptor)p_object));
     	label.setHorizontalAlignment( JLabel.LEFT);
    }

	abstract String getText( PluginDescriptor descr);

}
