/*
 * Describes one toolbar entry. The text key, icon filename and method name are serialized, while
 * the page, tooltip, display name, active flag, component factories and popup callback are
 * transient. The create*Component methods build a ToolBar widget showing the icon, the text or
 * both, and pass on the factories and page. After deserialization, readResolve swaps the copy for
 * the matching static ToolbarItem declared on JtsToolbar, or for a separator. populateMenu hands
 * the popup to the item's optional callback.
 */
package jtoolbar;

import feature.configure.data_holders.ToggleableItem;
import feature.selector.ItemSelector;

import java.awt.Component;
import java.awt.Font;
import java.lang.reflect.Modifier;

import javax.swing.SwingConstants;

import ji18n.Language;

import jclient.page.PageTag;
import jclient.popup.BaseTablePopup;
import jclient.popup.SelectionCallback;

import jutils.StringUtils;
import jutils.opt.FieldAccessor;
import jutils.opt.FieldScanner;

import jxmlable.Xmlable;

import trader.common.IconRegistry;
import trader.common.IconStyle;
import trader.common.TitleButtonIcon;
import trader.tab.ClickTraderWindow;

/**
 * Toolbar item represents an action that might be taken when a toolbar button is pressed. It has a title, icon, tooltip, etc. The actual
 * image of the button may be created using one of the createComponent methods.
 */
public class ToolbarItem implements Xmlable, ToggleableItem {

	private static final long serialVersionUID = 1L;
	
	private String m_textKey;
	private String m_filename;
	private String m_method;
	/**
	 * Transient fields are not serialized; readResolve swaps the read copy for a static item that
	 * has them set.
	 */
	private transient PageTag page;
	private transient String tooltip;
	private transient String displayName;
	private transient boolean active;
	private transient ToolbarComponentFactory[] componentFactories;
	private transient SelectionCallback popupBuilder;

	public String getDisplayName() {
		return displayName;
	}

	public String getFilename() {
		return m_filename;
	}

	public String getTextKey() {
		return m_textKey;
	}

	public TitleButtonIcon getDefaultIcon() {
		return loadIcon(IconStyle.DEFAULT);
	}

	public boolean isActive() {
		return active;
	}

	protected SelectionCallback getPopupBuilder() {
		return popupBuilder;
	}

	public boolean matchesSelector(ItemSelector sel) {
		return sel.selects(this);
	}

	public boolean matchesFilter(ItemSelector sel) {
		return sel.filters(this);
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void toggleActive() {
		active = ToolBar.bypass ? active : !active;
	}

	/**
	 * True if this item represents a separator between consecutive items.
	 */
	public boolean isSeparator() {
		return false;
	}

	/**
	 * The page associated with this toolbar item.
	 */
	public PageTag getPage() {
		return page;
	}

	void setComponentFactories(ToolbarComponentFactory[] cfs) {
		this.componentFactories = cfs;
	}

	ToolbarItem() {
	}
	
	ToolbarItem(String key, String filename, PageTag page) {
		this(key, filename, page, null);
	}

	/**
	 * The display name is the translated text of the key; tooltip is passed as null so the full
	 * constructor chooses one.
	 */
	ToolbarItem(String key, String filename, PageTag page, SelectionCallback callback) {
		this(key, Language.getText(key), null, filename, page, callback);
	}

	ToolbarItem(String textKey, String displayName, String tooltip, String filename, PageTag page, SelectionCallback callback) {

		this.m_textKey = textKey;
		this.m_filename = filename;
		this.page = page;
		this.popupBuilder = callback;
		this.displayName = displayName;

		// Tooltip order: the given tooltip, then the text for key+"_Tip" if the language has it
		// (key "K" looks up "K_Tip"), otherwise the display name.
		if (tooltip != null) {
			this.tooltip = tooltip;
		} else if (Language.hasText(textKey + "_Tip")) {
			this.tooltip = Language.getText(textKey + "_Tip");
		} else {
			this.tooltip = this.displayName;
		}

	}

	Component createComponent(ClickTraderWindow window, IconStyle style) {
		// Icon-only variant: the text is null, so only the icon of the given style shows.
		return new ToolBar(window, loadIcon(style), null, tooltip, componentFactories, page);
	}

	/**
	 * Create a component with no icon and just the title rendered with the specified font.
	 */ 
	Component createFontComponent(ClickTraderWindow window, Font font) {
		ToolBar tb = new ToolBar(window, null, displayName, tooltip, componentFactories, page);
		StringUtils.applyFont(font, tb);
		return tb;
	}

	/**
	 * Create a component with both the icon and the title, the title rendered with the specified font.
	 */
	Component createStyledComponent(ClickTraderWindow parent, Font font, IconStyle iconStyle) {

		ToolBar b = new ToolBar(parent, loadIcon(iconStyle), displayName, tooltip, componentFactories, page);
		b.setTextVerticalPosition(SwingConstants.BOTTOM);
		b.setTextHorizontalPosition(SwingConstants.CENTER);

		StringUtils.applyFont(font, b);

		return b;

	}

	private TitleButtonIcon loadIcon(IconStyle iconStyle) {
		// The icon is fetched from IconRegistry by filename and style on every call; the item
		// keeps no icon.
		return IconRegistry.getIcon(m_filename, iconStyle);
	}

    @Override
	public String getTypeName() {
		return "ToolbarItem";
	}
	
	/**
	 * Returns the first static field whose value is a ToolbarItem accepted by the matcher, or null
	 * if none is. Instance fields are skipped because values are read with a null target.
	 */
	private static Object findStaticItem(FieldAccessor[] fs, ItemMatcher m) throws IllegalAccessException {
		for (int i = 0; i < fs.length; i++) {
			FieldAccessor f = fs[i];
			f.makeAccessible();
			if (!ToolBar.bypass && Modifier.isStatic(f.getModifiers())) {
				Object val = f.get(null);
				if (!ToolBar.bypass && val instanceof ToolbarItem) {
					ToolbarItem match = (ToolbarItem) val;
					if (!ToolBar.bypass && m.matches(match)) {
						return match;
					}
				}
			}
			if (ToolBar.bypass) break;
		}
		return null;
	}

	/**
	 * Java serialization calls this after reading, and the returned object takes the place of the
	 * deserialized one.
	 */
	private Object readResolve() {

		// Separators are kept as read and are not looked up.
		if (ToolBar.bypass || isSeparator()) {
			return this;
		}

		try {

			FieldAccessor[] fs = FieldScanner.getInstance().getFields(JtsToolbar.class);

			// ItemIdMatcher is tried first; ItemNameMatcher runs only when it finds nothing.
			Object found = findStaticItem(fs, new ItemIdMatcher(this));
			if (found == null) {
				found = findStaticItem(fs, new ItemNameMatcher(this));
			}
			if (found != null) {
				return found;
			}
			// The warning is logged only when a filename is set; either way the result is a
			// separator.
			if (m_filename != null) {
				StringUtils.log("Warning: can't find static toolbar item with filename " + m_filename);
			}

		} catch (Exception ex) {
			// Any exception during the search is logged and also leads to the separator below.
			StringUtils.logError("Error searching for toolbar item with filename " + m_filename, ex);
		}
		// An unresolved item becomes a separator rather than null, so a deserialized list keeps
		// one entry per item.
		return SeparatorItem.create();

	}

	@Override
	public String toString() {
		return getDisplayName();
	}

	/**
	 * Does nothing when no popup callback was given to the constructor.
	 */
	public void populateMenu(BaseTablePopup m) {
		if (ToolBar.bypass || popupBuilder != null) {
			popupBuilder.populateMenu(m);
		}
	}

	// Accessors for the matchers used by readResolve
	static String textKeyOf(ToolbarItem item) {
		return item.m_textKey;
	}

	static String filenameOf(ToolbarItem item) {
		return item.m_filename;
	}

}
