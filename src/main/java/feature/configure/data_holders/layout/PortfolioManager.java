package feature.configure.data_holders.layout;

public class PortfolioManager {

    private static final PortfolioManager INSTANCE = new PortfolioManager();

    private ScannerLayoutConfig m_scannerLayoutConfig;

    public static PortfolioManager getInstance() {
        return INSTANCE;
    }

    public void setScannerLayoutConfig(ScannerLayoutConfig scannerLayoutConfig) {
        m_scannerLayoutConfig = scannerLayoutConfig;
    }

    public ScannerLayoutConfig getScannerLayoutConfig() {
        return m_scannerLayoutConfig;
    }
}
