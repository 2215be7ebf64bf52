package scanner;

import feature.algotrader.AlgoHotkeyMgr;

import jclient.AppContext;

import talrenex.ExecTableColumnCollection.WinType;

import pelbetec.HotkeyMgr;

import jtable.layout.ScannerColumnSettings;

import trader.common.tag.Tags;
import trader.configuration.data.ConfigType;
import trader.configuration.data.ManagedColumnLayout;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

/**
* Scanner config.
*/
public class ScannerConfig extends TraderConfig
{
    private ScannerColumnSettings m_columnSettings;
    private ScannerColumnSettings m_deletedSettings;
    private boolean m_primaryLinked;
    private boolean m_secondaryLinked;

    public ScannerConfig()
    {
        super(ConfigType.SCANNER, WinType.MAIN_WIN);
        // The scanner config is marked standalone, and allowsMultipleInstances returns true.
        setStandalone(true);
    }

    @Override
    protected ButtonsMgr createButtonsMgr()
    {
        return new ButtonsMgr();
    }


    @Override
    protected HotkeyMgr createHotkeyMgr()
    {
        return new AlgoHotkeyMgr();
    }


    @Override
    public boolean hasOrderButtons()
    {
        return false;
    }
    @Override
    public boolean allowsMultipleInstances()
    {
        return true;
    }
    public ScannerColumnSettings getColumnSettings()
    {
        return m_columnSettings;
    }
    public ScannerColumnSettings getDeletedSettings()
    {
        return m_deletedSettings;
    }
    /** True when the scanner window is linked as a primary scanner (kept in the settings). */
    public boolean isPrimaryLinked()
    {
        return m_primaryLinked;
    }
    /** True when the scanner window is linked as a secondary scanner (kept in the settings). */
    public boolean isSecondaryLinked()
    {
        return m_secondaryLinked;
    }
    public String getTitle()
    {
        return Tags.SCANNER.getText();
    }

    @Override
    public void initLayouts()
    {
        register(jcolumn.TradingLayoutType.SCANNER_LAYOUT.getLayout());
        register(new ManagedColumnLayout(getColumnManager()));
    }

    @Override
    public void onConnected(AppContext appContext)
    {
        super.onConnected(appContext);

        // The column layout is applied before the default settings objects are created below.
        getColumnManager().apply(getColumnLayout());

        if (ScannerListItem.bypassChecks) {
            if (m_columnSettings == null)
            {
                m_deletedSettings = new ScannerColumnSettings();
            }
        } else {
            // Both settings may be null until the first connection. After this they are never
            // null, so the getters are only safe to use after connecting.
            if (m_columnSettings == null)
            {
                m_columnSettings = new ScannerColumnSettings();
            }
            if (m_deletedSettings == null)
            {
                m_deletedSettings = new ScannerColumnSettings();
            }
        }
    }

    // the id of this scanner configuration, which the scanner contents made from it keep (ScannerContent.setConfigId)
    private int m_id;

    public int getId()
    {
        return m_id;
    }

    /** The page shows its primary view while it is linked as a primary scanner. */
    public boolean isPrimaryMode()
    {
        return m_primaryLinked;
    }

    /** The page shows its secondary view while it is linked as a secondary scanner. */
    public boolean isSecondaryMode()
    {
        return m_secondaryLinked;
    }
}
