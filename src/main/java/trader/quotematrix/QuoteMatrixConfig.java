/*
 * Holds the settings of a quote matrix window under ConfigType.QUOTE_MATRIX. It plugs in a plain
 * buttons manager and a hotkey manager that adds no defaults or actions. It reports the window as
 * neither linkable, tradable nor detachable. It builds two editor pages: the matrix page and a
 * generic page over the same settings. It also supplies helpers that the table uses, such as a
 * font two points smaller, and records whether the menu bar shows.
 */
package trader.quotematrix;

import java.awt.Font;

import pelbetec.HotkeyMgr;

import jxmlable.DontObfuscate;

import trader.action.AppAction;
import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigPage;
import trader.configuration.data.ConfigType;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

public class QuoteMatrixConfig extends TraderConfig implements DontObfuscate {
	public static final int SECTION_GAP = 2;
	public static final int SECTION_OFFSET = -2;

	private boolean m_menuBarVisible = true;

	public QuoteMatrixConfig() {
		super(ConfigType.QUOTE_MATRIX);
		setDefault(false);
	}

	@Override
	protected ButtonsMgr createButtonsMgr() {
		return new ButtonsMgr();
	}

	@Override
	protected HotkeyMgr createHotkeyMgr() {
		return new QuoteMatrixHotkeyMgr();
	}

	@Override
	public boolean isLinkable() {
		return false;
	}

	@Override
	public boolean isTradable() {
		return false;
	}

	@Override
	public boolean isDetachable() {
		return false;
	}

	public String getTabTitle() {
		return TagConstants.TAB_TITLE.getText();
	}

	@Override
	public void createPages() {
		addEditor(new QuoteMatrixConfigPage(getRoot(), this));
		addEditor(new ConfigPage(getRoot(), getSettings(), TagConstants.CONFIG_PAGE));
	}

	/**
	 * Keeps the style and subtracts 2 from the point size, so a 12-point font becomes 10.
	 */
	public static Font deriveSmallerFont(Font font) {
		return font.deriveFont(font.getStyle(), font.getSize() - 2);
	}

	public static AppAction createAction() {
		return new OpenSettingsAction();
	}

	public boolean isMenuBarVisible() {
		return m_menuBarVisible;
	}

	public void setMenuBarVisible(boolean visible) {
		m_menuBarVisible = visible;
	}

	/**
	 * The type under which quote matrix windows are opened and their settings are kept.
	 */
	public static ConfigType getWindowType() {
		return ConfigType.QUOTE_MATRIX;
	}
}
