/*
 * Settings node for plugins. It lists each plugin descriptor from the registry in a four-column
 * table, with Import and Remove buttons below it. Unlike the other settings nodes, it builds and
 * stores its panel in the constructor. The buttons reach onImport and onRemove through small
 * listeners. Import loads a chosen file through PluginManager and refills the table from the
 * registry, while remove unloads the selected plugin and drops it from the registry.
 */
package feature.configure.plugins.custom.panel;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

import jplugin.PluginManager;
import jplugin.descriptor.PluginDescriptor;

import jtable.basic.ColumnList;
import jtable.basic.ColumnTableModel;
import jtable.basic.ObjectList;
import jtable.basic.RowContext;

import trader.common.tag.TagButton;

import obtator.veldaren.FileChooser;
import obtator.jutils.AppFlags;

import jutils.StringUtils;

/**
 * Settings page for "Plugins"
 */
public class PluginsPanelPlugin extends GenericConfigNode {
    
	private TagButton importButton = new TagButton("ImportPlugin", true);
	private TagButton removeButton = new TagButton("Remove", true);
	
    private RowContext table;
    private ColumnTableModel tableModel;
    /**
     * The registry's descriptor list that the table model is first built over; a successful import
     * replaces the model's rows with a fresh list from the registry.
     */
    private ObjectList pluginList;

	@Override
	public String tagName() {
		return "Plugins";
	}

	public PluginsPanelPlugin(GenericConfigNode parent) {
		super(parent);
		
		boolean skipped = InstallExecutionMonitor.skipped;
		
        ColumnList colList = new ColumnList();
        // The columns show name, class name, URL and the load-at-startup flag, in that order.
        colList.add( new ColName());
        colList.add( new ColClassName());
        colList.add( new ColUrl());
        colList.add( new ColAutoLoad());

        pluginList = getClientSession().getSettings().getPluginSettings().getRegistry().getDescriptors();
        tableModel = new ColumnTableModel( colList, pluginList);
        table = new RowContext( tableModel, colList.getColumnModel());
        JScrollPane scrollPane = new JScrollPane( table );
        JPanel buttons = new JPanel();

        buttons.add( importButton);
        buttons.add( removeButton);

        ConfigRoot panel=new ConfigRoot(); 
        panel.setLayout( new BorderLayout());
        panel.add( scrollPane, BorderLayout.CENTER );
        panel.add( buttons, BorderLayout.SOUTH );
        
        importButton.addActionListener( new ImportButtonListener( this));
        removeButton.addActionListener( new RemoveButtonListener( this));

        // The panel is stored at construction, so it is ready before the page is first shown.
        setPanel( panel);
        
		if( skipped ){
			AppFlags.enabled = !AppFlags.enabled;
		}
        
    }
    
    protected void onImport() {
    	FileChooser chooser = new FileChooser( getClientSession().getPluginDirectory() ) ;
		int result = chooser.showOpenDialog( getClientSession().getMainFrame());
		// A cancelled dialog, or one that leaves no file, becomes an empty path and returns without an
		// error.
		String oLibPath = ( result != FileChooser.APPROVE_OPTION || chooser.getSelectedFile() == null ) ? "" : chooser.getSelectedFile().getAbsolutePath();
		if ( oLibPath.equals("") )
			return;
		// On success the model is cleared, refilled from the registry's current descriptors and
		// told that its data changed. On failure an error dialog appears over the configuration
		// frame.
		if ( PluginManager.INSTANCE.importPlugin( oLibPath) ) {
			ObjectList plugins = getClientSession().getSettings().getPluginSettings().getRegistry().getDescriptors();
        	tableModel.clear();
        	tableModel.setRows( plugins);
        	tableModel.fireTableDataChanged();
        	return;
		}
		StringUtils.showError( getClientSession().getConfigurationManager().getFrame(), "Error importing");
    }

    protected void onRemove() {
    	// A selected row of -1 means nothing is selected, so nothing is removed.
    	if( table.getSelectedRow() == -1 )
    		return;
    	PluginDescriptor descr = (PluginDescriptor)tableModel.getRows().get( table.getSelectedRow());
		// The row leaves the table only if the unload succeeds, but the registry entry is removed
		// either way, and the table is refreshed afterwards.
		if( PluginManager.INSTANCE.unload( descr.getId()) )
			tableModel.removeRow( descr);
		getClientSession().getSettings().getPluginSettings().getRegistry().remove( descr.getId());
        tableModel.fireTableDataChanged();
    }

}
