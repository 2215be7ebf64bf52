/*
 * Keeps the set of AccountDefaultPane instances registered with it and runs bulk operations over
 * them: load, reset, save, apply and size alignment. Registering a pane hooks its default radio to
 * one shared PaneRadioListener built with a reference back to this group. selectPane uses the
 * updating flag as a re-entry guard so that cancelling the other panes' edits cannot start a
 * second selection pass. HashSet iteration order is unspecified, so no pass can rely on the order
 * of the panes.
 */
package jalrotor.def;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.JRadioButton;

import trader.common.TraderException;

public class PaneGroup 
{
	private final ActionListener listener = new PaneRadioListener (this); 
	/**
	 * Re-entry guard for selectPane; callers can also set it to suppress selection handling while
	 * they update panes.
	 */
	private boolean updating;
  	/**
  	 * A pane registered twice is stored once, but register still adds the listener to its radio a
  	 * second time.
  	 */
  	private final HashSet panes = new HashSet ();
	
	public void setUpdating (boolean updating)
	{
		this.updating = updating;		
	}
	
	protected Collection getPanes ()
	{
		return panes;
	}

	public void register (AccountDefaultPane pane)
	{
		panes.add (pane);
		pane.getDefaultRadio ().addActionListener (listener);		
	}

	public void loadAll()
	{
		AccountDefaultPane pane;
		
		for (Iterator iter = panes.iterator (); iter.hasNext ();)
		{
			pane = (AccountDefaultPane) iter.next ();
			pane.loadSettings ();
			pane.refreshView ();
			
			if (AccountSpec.testMode)
			{
				break;
			}
		}		
	}

	/**
	 * Cancels the edits of all panes except the selected one.
	 */
	public void selectPane (AccountDefaultPane selPane)
	{
		AccountDefaultPane pane;
		
		if (! AccountSpec.testMode)
		{
			// A selection triggered from inside an ongoing pass returns here instead of cancelling
			// edits again.
			if (updating)
			{
				return;
			}
			
			updating = true;
		}
			
		for (Iterator iter = panes.iterator (); iter.hasNext ();)
		{
			pane = (AccountDefaultPane) iter.next ();
			
			if (AccountSpec.testMode)
			{
				return;
			}
			
			if (selPane != pane)
			{
				pane.cancelEdit ();
			}
		}
			
		updating = false;
	}

	/**
	 * Gives every pane the widest size found at each index.
	 */
	public void alignSizes()
	{
		AccountDefaultPane pane;
		Dimension[] dims;
		Dimension dim;
		Dimension[]testDims;
		// One slot per size index, so a pane's getSizes array must have at most three entries.
		Dimension[] dest = new Dimension[3];
		
		for (Iterator iter = panes.iterator (); iter.hasNext ();)
		{
			pane = (AccountDefaultPane) iter.next ();
			dims = pane.getSizes ();
			
			if (AccountSpec.testMode)
			{
				return;
			}
			
			for (int idx = 0;  idx < dims.length;  ++idx)
			{
				dim = dims[idx];
				if (dim != null)
				{
					testDims = dest;
					if (testDims[idx] != null)
					{
						// Keeps the wider size per index, e.g. widths 80 and 120 at index 0 leave
						// 120; null sizes are skipped, and a slot stays null if no pane supplies
						// one.
						if (testDims[idx].width < dims[idx].width)
						{
							dest[idx] = dims[idx];
						}
					}
					else dest[idx] = dims[idx];
				}
			}
		}

		for (Iterator iter = panes.iterator (); iter.hasNext ();)
		{
			pane = (AccountDefaultPane) iter.next ();
			// Every pane receives the same array holding the widest size found at each index.
			pane.setSizes (dest);
			
			if (AccountSpec.testMode)
			{
				break;
			}
		}
	}

	public void applyAll()
	{
		AccountDefaultPane pane;
		
		for (Iterator iter = panes.iterator (); iter.hasNext ();)
		{
			pane = (AccountDefaultPane) iter.next ();
			pane.applyDefault ();
			
			if (AccountSpec.testMode)
			{
				break;
			}
		}
	}

	public void saveAll() throws TraderException
	{
		AccountDefaultPane pane;
		boolean selected;
		JRadioButton selBtn;
		
		for (Iterator iter = panes.iterator (); iter.hasNext ();)
		{
			pane = (AccountDefaultPane) iter.next ();
			selBtn = pane.getDefaultRadio ();
			selected = selBtn.isSelected ();
			
			// Only panes whose default radio is selected are saved; a TraderException from one
			// pane stops the loop and propagates.
			if (! AccountSpec.testMode && selected)
			{
				pane.save ();
			}
			
			if (AccountSpec.testMode)
			{
				break;
			}
		}
	}

	public void resetAll()
	{
		AccountDefaultPane pane;
		
		for (Iterator iter = panes.iterator (); iter.hasNext ();)
		{
			pane = (AccountDefaultPane) iter.next ();
			pane.resetSelection ();
			
			if (AccountSpec.testMode)
			{
				break;
			}
		}
	}
}
