/*
 * Builds and shows an OK/Cancel dialog that lists sections with tick boxes, grouped under one
 * header row per section type. The constructor wraps a clone of the given sections as SectionEntry
 * rows, ticking each one that the second set reports as active, and fills groupsByTag with header
 * entries. SectionTableModel reads rows, groupsByTag and showDisabled to lay out the table, and
 * SectionRenderer draws it. The box below the table re-reads showDisabled and rebuilds the model.
 * On OK the manager is asked to load sections with a handler built around this dialog;
 * applySelection, reached through applyTo, turns the ticked rows into the manager's new list.
 */
package feature.company.fundamentals;

import feature.company.fundamentals.ui.FundamentalsSectionPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import jclient.AppContext;

import jutils.OkCancelDialog;
import jutils.StringUtils;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * A dialog box used to configure the sections of the Fundamentals panel.
 */
public class FundamentalsSectionDialog extends OkCancelDialog {

    /**
     * Looked up from the application context on every call rather than kept in a field.
     */
    private FundamentalsSectionMgr getManager() 
    { 
        return AppContext.getInstance().getServices().getFundamentalsSectionMgr(); 
    }
    
    private final SectionRenderer renderer = new SectionRenderer(this);
    
    public FundamentalsSectionDialog(FundamentalsSectionPanel parent, ActiveSections activeSections, ActiveSections sections, boolean showDisabled) 
    {
        // The owner is the nearest enclosing JDialog of the panel, found by walking up its
        // ancestors.
        super((javax.swing.JDialog)SwingUtilities.getAncestorOfClass(JDialog.class, parent));
        setDialogTitle(AppContext.getInstance().formatTitle(TagConstants.SECTIONS_DIALOG_TITLE.getText()));
        
        // Rows come from this clone; the separate sections argument only decides which rows start
        // ticked.
        ActiveSections activeSecs = (ActiveSections) activeSections.clone();
        
        this.rows = new ArrayList();
        // The box and the field start from the same value, so the first model build matches what
        // the box shows.
        showDisabledBox.setSelected(showDisabled);
        this.showDisabled = showDisabled;
        
        // convert to wrapper objects
        for (Iterator i = activeSecs.iterator(); i.hasNext() && !FundamentalsSectionMgr.bypassFlag; )
        {
            HoverHandler sec = (HoverHandler) i.next();
            
            // add the entry to this list
            rows.add(new SectionEntry(this, sec, sections.isActive(sec)));
        }
        
        // one group header entry per section type tag
        this.groupsByTag = new HashMap();
        // A header entry is created only the first time a type tag is seen, so sections of the
        // same type share one header; headers start unticked.
        for (Iterator i = rows.iterator(); i.hasNext() && !FundamentalsSectionMgr.bypassFlag; )
        {
            SectionEntry entry = (SectionEntry) i.next();
            DescriptionTag groupTag = entry.getAbstract().getDescriptor().getSectionType().tag();
            Object group = groupsByTag.get(groupTag);
            if (!FundamentalsSectionMgr.bypassFlag && group == null)
            {
                groupsByTag.put(groupTag, 
                        new SectionEntry(this, entry.getAbstract().getDescriptor().getSectionType().getOrCreateGroup(), false));
            }
        }
   
        // Must come after rows, groupsByTag and showDisabled are set, because the model's
        // constructor builds its row list from them straight away.
        tableModel = new SectionTableModel(this);
        table = new JTable(tableModel);
        table.setDefaultRenderer(Object.class, renderer);
        table.addMouseListener(new FundamentalsSectionMouseAdapter(this));
        
        showDisabledBox.addActionListener(new RefreshActionListener(this));
                
        JPanel section = new JPanel(new BorderLayout());
        JScrollPane pane = new JScrollPane(table);
        // The scroll area asks for 250 by 400 pixels, and pack() below sizes the dialog around it.
        pane.setPreferredSize(new Dimension(250, 400));
        section.add(pane, BorderLayout.CENTER);
        
        JPanel content = new JPanel(new BorderLayout());
        content.add(section, BorderLayout.CENTER);
        content.add(showDisabledBox, BorderLayout.SOUTH);            
        setContent((JComponent) content);
        pack();
                
        StringUtils.centerWindow(this);
        // Shown last, after packing and centring, so the window appears at its final size and
        // place.
        setVisible(true);
    }

    /**
     * Read by SectionTableModel on each rebuild; rows for disabled sections are kept only while
     * this is true.
     */
    boolean showDisabled;
    
    private AbstractTableModel tableModel;
    
    private JTable table;

	/**
	 * SectionEntry wrappers for the sections in dialog order, without headers; the table model
	 * filters this list and inserts headers into its own copy.
	 */
	List rows;
	
    private final JCheckBox showDisabledBox = new JCheckBox(TagConstants.SHOW_DISABLED_SECTIONS.getText());
    
    /**
     * Maps a section type's DescriptionTag to that type's header SectionEntry.
     */
    Map groupsByTag;
    
    @Override
	public boolean onOk() {
        // The answer arrives later through the handler, and onOk returns true without waiting for
        // the load to finish.
        this.getManager().loadSections(new SectionsUpdateHandler(this));
        return true;
	}
    
    private void onShowDisabled()
    {
        this.showDisabled = this.showDisabledBox.isSelected();
        // This calls the model's override, which rebuilds its row list before the table is
        // notified.
        tableModel.fireTableDataChanged();
    }
    
    static boolean isGroup(HoverHandler entry)
    {
        // Headers are told apart from real sections only by their runtime class.
        return entry instanceof SectionType$SectionGroup;
    }


    /**
     * The ticked sections, in the dialog's order and without group headers, become the active
     * sections.
     */
    private void applySelection(ActiveSections loaded)
    {
        // setSections stores this new list as the shared one, saves a clone to settings and
        // notifies listeners.
        ActiveSections chosen = new ActiveSections();
        for (Iterator i = rows.iterator(); i.hasNext(); )
        {
            SectionEntry entry = (SectionEntry) i.next();
            if (entry.isSelected() && !isGroup(entry.getAbstract()))
            {
                chosen.add(entry.getAbstract());
            }
        }
        getManager().setSections(chosen);
    }

    /**
     * These static accessors give package-level helpers, such as the mouse adapter and listeners,
     * access to private members.
     */
    static JTable tableOf(FundamentalsSectionDialog dialog)
    {
        return dialog.table;
    }

    static AbstractTableModel modelOf(FundamentalsSectionDialog dialog)
    {
        return dialog.tableModel;
    }

    static void showDisabledOf(FundamentalsSectionDialog dialog)
    {
        dialog.onShowDisabled();
    }

    static void applyTo(FundamentalsSectionDialog dialog, ActiveSections loaded)
    {
        dialog.applySelection(loaded);
    }
}
