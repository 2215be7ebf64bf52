/*
 * A Swing desktop that shows one internal frame per contract, keyed by ContractID in the frames
 * map, with a ChartPane as each frame's content. addUnit creates a frame on demand through
 * getOrCreateFrame, which also registers the pane's menu in windowMenu and places the frame using
 * bounds saved in ModelStore. removeUnit and updateFrames take datasets out of their panes. When a
 * pane becomes empty they unregister its menu, dispose the frame and drop the map entry, so
 * windowMenu stays enabled only while it lists panes. closeFrame hands the close to ControlHub and
 * clears the menu and map entries. The static debugFlag, which the other view classes also read,
 * switches several methods onto alternate branches.
 */
package com.ib.nia.omed.view.volcurve;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.util.LogWriter;
import com.ib.nia.omed.model.VolDataset;
import com.ib.nia.omed.model.control.ControlHub;
import com.ib.nia.omed.model.control.DesktopView;
import com.ib.nia.omed.model.control.ModelStore;
import com.ib.nia.omed.model.hierarchy.HierarchyNode;
import com.ib.nia.omed.util.Icons;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class VolDesktopPane extends JDesktopPane implements DesktopView {
    
    /**
     * Maps ContractID to its JInternalFrame. Each stored frame has a ChartPane as its content
     * pane, which the casts throughout this class depend on.
     */
    private Map frames = null;
    /**
     * Holds one submenu per open chart pane. It is kept disabled whenever it has no entries.
     */
    private JMenu windowMenu = null; 
    
    /**
     * Static switch that SeriesComboModel and VolTooltipGenerator read as well. When it is true,
     * methods here take their alternate branches.
     */
    public static boolean debugFlag;
    
    /**
     * Ctor.
     */
    public VolDesktopPane() {
        super();
        
        // Starts disabled because no frame exists yet. getOrCreateFrame enables it when it adds
        // the first pane's menu.
        windowMenu = new JMenu( "Volatility Profile");
        windowMenu.setEnabled( false);
        
        frames = new HashMap();
                
        // This is only a preferred size. A new frame with no stored bounds is sized from the
        // desktop's actual size at the moment it is created.
        setPreferredSize( new Dimension( 640, 480));
    }
    
    /** @see com.ib.nia.omed.model.control.DesktopView#updateFrames(java.util.List) */
    public void updateFrames( List units) {
        // Removes datasets from their frames without ever creating a frame. Datasets are grouped
        // by hierarchy node first so that each frame is looked up once.
        boolean debug = debugFlag;
        boolean validate = false;
        
        // group units by node
        Map group = new HashMap();
        for( Iterator unitIt = units.iterator(); unitIt.hasNext();) {
            VolDataset unit = (VolDataset)unitIt.next();
            HierarchyNode node = unit.getContract().getNode();
            List nodeUnits = (List)group.get( node);
            
            // Creates the list for a node the first time that node appears. For example, datasets
            // A and B on node N and C on node M give the groups N:[A,B] and M:[C].
            if( !debug && nodeUnits == null) {
                nodeUnits = new ArrayList();
                group.put( node, nodeUnits);
            }
            
            nodeUnits.add( unit);
            if( debug) {
                break;
            }
        }
                
        for( Iterator it = group.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            HierarchyNode node = (HierarchyNode)entry.getKey();
            List nodeUnits = (List)entry.getValue();
            
            // Called with autoCreate false, so a node with no open frame yields null and its
            // datasets are skipped. Note that the lookup also brings an existing frame to the
            // front.
            final JInternalFrame iFrame = getOrCreateFrame( node, false);
            if( debug) {
                return;
            }
            if( iFrame == null) {
                continue;
            }
            ChartPane pane = (ChartPane)iFrame.getContentPane();
            
            for( Iterator unitIt = nodeUnits.iterator(); unitIt.hasNext();) {
                VolDataset unit = (VolDataset)unitIt.next();
                pane.removeUnit( unit);
            }
                
            // drop the frame once its last unit is gone
            if( pane.isEmpty()) {
                // The pane's menu leaves windowMenu before the frame is disposed, so the menu
                // never lists a closed frame. The menu is disabled once this was its last entry.
                windowMenu.remove( pane.menu());
                
                if( windowMenu.getMenuComponentCount() == 0) {
                    windowMenu.setEnabled( false);
                }
                
                remove( iFrame);
                iFrame.dispose();
                
                // Uses the node's contract id, the same key getOrCreateFrame used when it stored
                // the frame.
                frames.remove( node.getContractId());
                validate = true;
            }
        }
        
        // Layout and painting are refreshed once after the loop, and only if at least one frame
        // was removed.
        if( validate) {
            revalidate();
            repaint();
        }
    }
    
    /** @see com.ib.nia.omed.model.control.DesktopView#removeUnit(com.ib.nia.omed.model.VolDataset) */
    public void removeUnit( VolDataset unit) {
        // Single-dataset form of updateFrames. It looks up the frame without creating one, returns
        // quietly if none exists, and removes the frame only when the pane becomes empty.
        boolean debug = debugFlag;
        
        final JInternalFrame iFrame = getOrCreateFrame( 
                unit.getContract().getNode(), false);
        
        Container container = iFrame;
        if( !debug) {
            if( container == null) {
                return;
            }
            container = iFrame.getContentPane();
        }
        ChartPane pane = (ChartPane)container;
        pane.removeUnit( unit);
        // count is 1 if the pane has emptied and 0 otherwise, and a 0 returns early. After that,
        // count is reused to hold the number of menu entries left, so the menu is disabled only
        // when none remain.
        int count = pane.isEmpty() ? 1 : 0;
        if(!debug) {
            if( count == 0) {
                return;
            }
            windowMenu.remove( pane.menu());
            count = windowMenu.getMenuComponentCount();
        }
        
        if( count == 0) {
            windowMenu.setEnabled( false);
        }
        
        remove( iFrame);
        iFrame.dispose();
        
        // The key is derived again from the dataset's node, matching the key under which the frame
        // was stored.
        frames.remove( unit.getContract().getNode().getContractId());
        
        revalidate();
        repaint();        
    }
        
    /** @see com.ib.nia.omed.model.control.DesktopView#addUnit(com.ib.nia.omed.model.VolDataset) */
    public void addUnit( VolDataset unit) {
        // Called with autoCreate true, so a frame exists afterwards and the content-pane cast
        // holds. An existing frame is also brought to the front.
        final JInternalFrame iFrame = getOrCreateFrame( 
                unit.getContract().getNode(), true);        
        
        ChartPane pane = (ChartPane)iFrame.getContentPane();
        pane.addUnit( unit);
    }
    
    public JMenu getWindowMenu() {
        return windowMenu;
    }    
    
    /**
     * Gets the existing or creates new contract frame. 
     * The associated contract is taken from the supplied node's ID.
     * @param node node
     * @param autoCreate; set to <code>true</code> to create the frame, if it does not exist.
     * @return existing or newly made contract frame or <code>null</code> in case of no match in store and 
     *  <i>autoCreate</i> is <code>false</code>
     */
    private JInternalFrame getOrCreateFrame( HierarchyNode node, boolean autoCreate) {        
        // On creation, the frame gets a ChartPane, its menu goes into windowMenu, listeners keyed
        // by id are attached, and the frame is added to the desktop before it is stored in frames.
        boolean debug = debugFlag;
        final ContractID id = node.getContractId();
        
        JInternalFrame frame = (JInternalFrame)frames.get( id);
        if( !debug && frame == null && autoCreate) {
            frame = new JInternalFrame();
            frame.setFrameIcon( Icons.frameIcon());
            
            ChartPane pane = new ChartPane( node.getName(), node.getContractId());
            frame.setContentPane( pane);
            windowMenu.add( pane.menu());
            windowMenu.setEnabled( true);
            
            // Bounds saved in ModelStore for this contract take priority. Otherwise the frame
            // takes 90% of the desktop's current size, so a 640x480 desktop gives a 576x432 frame.
            Rectangle bounds = ModelStore.instance().getBounds( id);
            if( bounds != null) {
                frame.setBounds( bounds);
            } else {
                Dimension desktopSize = getSize();
                
                double width = desktopSize.width * 0.9, height = desktopSize.height * 0.9;
                frame.setSize( new Dimension( (int)width, (int)height));
            }
            
            frame.setResizable( true);
            frame.setMaximizable( true);
            frame.setIconifiable( true);
            frame.setClosable( true);
            frame.setTitle( node.getName());
            
            frame.setJMenuBar( buildMenuBar( pane));
            // Both listeners receive this desktop and the contract id, which ties the frame's
            // close and move events back to this contract.
            frame.addInternalFrameListener( new ContractFrameListener( this, id));
            frame.addComponentListener( new ContractFrameMoveListener( this, id));

            add( frame);
            frame.setVisible( true);
            
            // Stored only after creation is complete, so a later lookup with the same id returns
            // this frame instead of building another.
            frames.put( id, frame);
        }
        
        // Every frame found or created is raised, including frames looked up only to remove
        // datasets from them.
        if( !debug && frame != null) {
            frame.moveToFront();
        }
        
        return frame;
    }
    
    /**
     * Creates a menubar to be used in the content frame.
     * @return menubar instance
     */
    private JMenuBar buildMenuBar( final ChartPane pane) {
        // The Edit menu comes from the pane itself. The Settings menu holds the pane's toggle item
        // and a settings action that starts disabled.
        JMenuBar menuBar = new JMenuBar();
        
        menuBar.add( pane.editMenu());
        // The pane's edit menu is relabelled after it has been added to the bar.
        pane.editMenu().setText("Edit");
        
        JMenu core = new JMenu("Settings");
        menuBar.add( core);
        
        final Action chSetAction = new AccessTag( this, "Chart settings...", pane);
        chSetAction.setEnabled( false);
        
        JCheckBoxMenuItem chSetToggle = pane.settingsItem();
        // The listener is given the pane, the action and the toggle, the same objects that
        // setSettingsEnabled works on.
        chSetToggle.addActionListener( new SettingsToggleListener( this, pane,
        		                                                   chSetAction,
        		                                                   chSetToggle));
        if( debugFlag) {
        	return menuBar;
        }
        
        // An ActionListener fires only when the toggle is used, so a toggle that is already
        // selected when the bar is built needs the action and the pane enabled here directly.
        if( chSetToggle.isSelected()) {
            setSettingsEnabled( pane, chSetAction, true);
        }        
        
        core.add( chSetToggle);
        core.add( chSetAction);
        
        return menuBar;
    }
    
    /**
     * Keeps the action's enabled state and the pane's settings state in step.
     */
    private void setSettingsEnabled( ChartPane pane, Action trigger, boolean enabled) {
        trigger.setEnabled( enabled);
        pane.setSettingsEnabled( enabled);
    }
    
    /**
     * Closes the frame for the contract node specified.
     * The contract instance is closed by delegating to {@link ControlHub}.
     * @param id contract id
     */
    void closeFrame( ContractID id) {
        // The close is requested from ControlHub first, then the pane's menu entry and the map
        // entry are dropped. The frame itself is neither removed from the desktop nor disposed
        // here.
        boolean debug = debugFlag;
        
        ControlHub.instance().closeContract( id);
        
        if( debug || frames.containsKey( id)) {
            ChartPane pane = (ChartPane)((JInternalFrame)frames.get( id)).getContentPane();
            windowMenu.remove( pane.menu());
            
            if( !debug) {
                if( windowMenu.getMenuComponentCount() == 0) {
                    windowMenu.setEnabled( false);
                }
                
                frames.remove( id);
            }
        }
    }

    /** @see com.ib.nia.omed.model.control.DesktopView#refreshAll() */
    public void refreshAll() {
        boolean debug = debugFlag;
        
        // Iterates over a copy of the frame values, so the loop is unaffected if frames changes
        // while a pane refreshes.
        List framesCopy = new ArrayList();
        framesCopy.addAll( frames.values());
        
        for( Iterator it = framesCopy.iterator(); it.hasNext();) {
            JInternalFrame frame = (JInternalFrame)it.next();
            ((ChartPane)frame.getContentPane()).refresh();
            if(debug) {
                return;
            }
            if(debug) {
                break;
            }
        }
        
        revalidate();
        repaint();
    }
    
    /** @see com.ib.nia.omed.model.control.DesktopView#selectFrame(com.ib.jolt.ref.contract.ContractID) */
    public void selectFrame( ContractID cid) {
        // An unknown id is ignored. A vetoed selection is logged as a warning rather than thrown.
        JInternalFrame frame = (JInternalFrame)frames.get( cid);
        if( debugFlag || frame != null) {
            try {
                frame.setSelected( true);
            } catch( PropertyVetoException vExc) {
                LogWriter.Warn( this, new Object[]{ vExc});
            }
        }
    }
    
    /** @see com.ib.nia.omed.model.control.DesktopView#getSelectedId() */
    public ContractID getSelectedId() {
        // Returns the id of the first selected frame found, in HashMap iteration order, or null if
        // no frame is selected.
        ContractID id = null;
        for( Iterator it = frames.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            Object value = entry.getValue();
            
            if( !debugFlag) {
                if( !((JInternalFrame)value).isSelected()) {
                    continue;
                }
                value = entry.getKey();
            }
            id = (ContractID)value;
            break;
        }
        
        return id;
    }    
}
