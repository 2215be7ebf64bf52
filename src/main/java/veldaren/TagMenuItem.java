/*
 * Menu item carrying a list of TitleButtonIcon entries, each with an optional tooltip in a map
 * keyed by entry index; NO_INDEX stands for the item itself. Mouse tooltips pick the index under
 * the pointer through TagMenuItemUI.indexAt. Programmatic clicks go through clickItem, which
 * records the clicked index before firing.
 */
package veldaren;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JMenuItem;

import jutils.StringUtils;

import trader.common.TitleButtonIcon;

import obtator.trader.common.tag.Tag;

public class TagMenuItem extends JMenuItem {
	public static final int NO_INDEX = -1;
	/**
	 * Holds the index passed to the most recent clickItem call; doClick records NO_INDEX.
	 */
	private int clickedIndex = NO_INDEX;
	/**
	 * Created on the first non-null tooltip and dropped again when the last one is removed.
	 */
	private HashMap tooltips;
	private transient int itemIndex = NO_INDEX;
	private int clickModifiers;
	private final ArrayList entries = new ArrayList();
	public int getItemIndex() {
		return itemIndex;
	}
	
	public List getEntries() {
		return entries;
	}
	
	public int getClickedIndex() {
		return clickedIndex;
	}
	
	public int getClickModifiers() {
		return clickModifiers;
	}
	
	public void setItemIndex(int index) {
		itemIndex = index;
	}
	
	public void setClickModifiers(int modifiers) {
		clickModifiers = modifiers;
	}

	public TagMenuItem(Tag tag,
		Icon icon) {
		this(tag, icon, true);
	}

	protected TagMenuItem(Tag tag,
		Icon icon,
		boolean initUi) {
		super(tag.toString(), icon);
		// A component name is set only when StringUtils.useNames is on.
		if (StringUtils.useNames()) {
			setName(tag.getKey());
		}
		// Subclasses passing false skip the TagMenuItemUI and can install their own UI.
		if (initUi) {
			setUI(TagMenuItemUI.createUI(this));
		}
	}
	
	public void addEntry(TitleButtonIcon entry) {
		addEntryWithTooltip(entry, null);
	}
	
	public void addEntryWithTooltip(TitleButtonIcon entry, String text) {
		entries.add(entry);
		// The new entry's index is size minus 1; a null text removes any tooltip already stored at
		// that index.
		setTooltipAt(entries.size()-1, text);	
	}
	
	@Override
	public void setToolTipText(String text) {
		setTooltipAt(NO_INDEX, text);
	}
	
	public void setTooltipAt(int index, String text) {
		if (tooltips == null && text != null) {
			tooltips = new HashMap();
		}
		if (text != null) {
			// The key is autoboxed, so get and remove with an Integer of the same value find it.
			tooltips.put(index, text);
			// an empty tooltip registers the item with the tooltip manager
			if (super.getToolTipText() == null) {
				// Only the empty marker is stored in the superclass; the real texts stay in the
				// map.
				super.setToolTipText("");
			}
			return;
		}
		if (tooltips == null) {
			return;
		}
		tooltips.remove(Integer.valueOf(index));
		// Removing the last tooltip also clears the superclass text, which unregisters the item
		// from the tooltip manager.
		if (tooltips.size() == 0) {
			tooltips = null;
			super.setToolTipText(null);
		}
	}
	
	@Override
	public String getToolTipText() {
		// Returns only the item-level tooltip, never the empty registration marker.
		return getTooltipAt(NO_INDEX);
	}
	
	public String getTooltipAt(int index) {
		if (tooltips == null) {
			return null;
		}
		return (String) tooltips.get(index);
	}

	@Override
	public void doClick() {
		clickItem(NO_INDEX);
	}
	
	@Override
	public void doClick(int ignored) {
	}
	
	public void clickItem(int index) {
		clickedIndex = index;
		// clickedIndex is set first so that action listeners can read it; super.doClick(0)
		// bypasses the ignored override.
		super.doClick(0);
	}
	
	@Override
	public String getToolTipText(MouseEvent evt) {
		// Without a TagMenuItemUI the item-level tooltip is used.
		int index = getUI() instanceof TagMenuItemUI ? ((TagMenuItemUI) getUI()).indexAt(this, evt.getPoint()) : NO_INDEX;
		return getTooltipAt(index);
	}
}
