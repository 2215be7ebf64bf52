/*
 * Check box with NOT_SELECTED, SELECTED and PARTIAL states, whose button model is wrapped in a
 * TristateModel; setState passes every state change to it. Mouse input comes only from the
 * TristateMouseListener added in the constructor, because addMouseListener is overridden to drop
 * outside listeners, and the keyboard "pressed" action becomes PressedAction.
 */
package feature.selector;

import java.awt.event.MouseListener;

import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.table.TableCellRenderer;

import jtable.basic.ActionRenderer;

public class TristateCheckBox extends JCheckBox {
	
	/**
	 * Shared renderer built on one instance with no text, starting in the PARTIAL state.
	 */
	public static final TableCellRenderer RENDERER = new ActionRenderer(new TristateCheckBox());
	
	private final TristateModel model;
	
	public void setState(State state) {
		TristateModel.applyState(model, state);
	}
	
	public TristateCheckBox(String text, State initial) {
		this(text, null, initial);
	}
	
	public TristateCheckBox(String text) {
		this(text, State.PARTIAL);
	}
	
	public TristateCheckBox() {
		this(null);
	}
	
    public TristateCheckBox(String text, Icon icon, State initial) {
        super(text, icon);
        // Mouse input goes through our own listener
        super.addMouseListener(new TristateMouseListener(this));
        // Reset the keyboard action map
        ActionMap map = new ActionMapUIResource();
        map.put("pressed", new PressedAction(this));
        // Mapping "released" to null leaves key release with no action.
        map.put("released", null);
        SwingUtilities.replaceUIActionMap(this, map);
        // Set the model to the adapted model
        model = new TristateModel(this, getModel(), null);
        setModel(model);
        // setState reads the model field, so it must come after the field is assigned.
        setState(initial);
    }
    
    // Listeners added from outside are ignored
    public void addMouseListener(MouseListener l) { 
    }
    
    /**
     * With featureFlag clear, true gives SELECTED and false gives NOT_SELECTED; with it set, true
     * sets SELECTED and then NOT_SELECTED, so the box ends unselected.
     */
    public void setSelected(boolean b) {
    	if (b) {
    		setState(State.SELECTED);
    		if (!FeatureCatalog.featureFlag) return;
    	}
    	setState(State.NOT_SELECTED);
    }
    
    static TristateModel modelOf(TristateCheckBox control) {
		return control.model;
	}
    
    public enum State { NOT_SELECTED, SELECTED, PARTIAL }

}
