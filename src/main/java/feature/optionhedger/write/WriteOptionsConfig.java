/*
 * Configuration for the write-options window. It ties the WRITE_OPTIONS config type to the
 * rollover-options execution table type, and supplies the editors, the button and hotkey managers
 * and the header layout. getContent returns null until init has run, because the content is only
 * created there. All the layout accessors read WRITE_OPTIONS_HEADER_LAYOUT.
 */
package feature.optionhedger.write;

import jclient.AppContext;

import jcolumn.Columns;
import jcolumn.Layout;
import jcolumn.TradingLayoutType;

import talrenex.ExecTableColumnCollection;

import pelbetec.HotkeyMgr;

import jtable.layout.HeaderMode;

import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigEditor;
import trader.configuration.data.ConfigType;
import trader.configuration.data.HotkeysEditor;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

public class WriteOptionsConfig extends TraderConfig
{
  private WriteOptionsContent m_content;


  public WriteOptionsContent getContent() { return m_content; }


  public WriteOptionsConfig() {
    super(ConfigType.WRITE_OPTIONS, ExecTableColumnCollection.WinType.ROLLOVER_OPTIONS);
  }


  @Override
  public void init(AppContext client) {
    super.init(client);
    // Default hotkeys are reapplied on every init, after the base class has initialised.
    getHotkeys().apply(getDefaultKeys());

    // The content is kept across inits unless WriteOptionsPanel.reversed is set; in that case a
    // fresh default WriteOptionsContent replaces it each time.
    if (WriteOptionsPanel.reversed || (m_content == null)) {
      m_content = new WriteOptionsContent();
    }
  }


  @Override
  protected ButtonsMgr createButtonsMgr() { return new ButtonsMgr(); }
  @Override
  protected HotkeyMgr createHotkeyMgr() { return new WriteOptionsHotkeyMgr(); }


  @Override
  public boolean hasContent() { return true; }


  public String getTitle() { return TagConstants.WRITE_OPTIONS.getText(); }


  @Override
  public void createEditors() {
    addEditor(createEditor());
    addEditor(new HotkeysEditor(getHotkeys()));
  }


  @Override
  public boolean showsHeader() { return true; }

  @Override
  public HeaderMode getHeaderMode() {
    return HeaderMode.COMPACT;
  }


  @Override
  public ConfigEditor createEditor() {
    WriteOptionsEditor editor =
        new WriteOptionsEditor(this, getAppContext(), getLayout());
    return editor;
  }

  public final Layout getLayout() {
    return TradingLayoutType.WRITE_OPTIONS_HEADER_LAYOUT.getLayout();
  }

  /** The activity view shows the write options layout. */
  public Layout getActivitySettings() {
    return getLayout();
  }

  public Columns getColumns() {
    return getLayout().getColumns();
  }
}
