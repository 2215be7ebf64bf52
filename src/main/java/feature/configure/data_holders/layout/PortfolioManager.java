package feature.configure.data_holders.layout;

import java.util.ArrayList;
import java.util.List;

public class PortfolioManager {

    private static final PortfolioManager INSTANCE = new PortfolioManager();

    private ScannerLayoutConfig m_scannerLayoutConfig;

    public static PortfolioManager getInstance() {
        return INSTANCE;
    }

    public void setScannerLayoutConfig(ScannerLayoutConfig scannerLayoutConfig) {
        m_scannerLayoutConfig = scannerLayoutConfig;
    }

    /**
     * The names of the scanner's saved layouts; none before the UI settings hand them over.
     */
    public List getLayouts() {
        return m_scannerLayoutConfig == null ? new ArrayList() : m_scannerLayoutConfig.getNames();
    }
}
