/*
 * A plain holder of system and export values. The IExportSettings accessors getType, getSymbolType
 * and getSeparator, with their setters, delegate to the export-named methods, so both sets of
 * names read and write the same fields. initialize puts the defaults back into the export type,
 * separator and delimiter if they came out null, so it belongs after loading. The other strings
 * stay null until they are set.
 */
package belvalio;

/**
 * System settings: access level, socket buffers, the last bulletin read, and the automatic export
 * of executions with its export options.
 */
public class SystemSettings implements IExportSettings {

    /**
     * These five are public fields with no accessors; callers read and write them directly, and
     * initialize gives them no defaults.
     */
    public boolean m_safety;
    public String m_lastReadTime;
    public int m_lastReadNumber;
    public int m_ccpSocketBufferSizes;
    public int m_apiSocketBufferSizes;
    private String m_accessLevel;
    private boolean m_autoExportEnabled;
    private String m_autoExportDirectory;
    private String m_autoExportFormat;
    private String m_autoExportFileName;
    private int m_autoExportInterval;
    private ExportType m_exportType = ExportType.DEFAULT;
    private int m_exportSymbol = 100;
    private boolean m_exportLocalTimezone;
    private boolean m_includeHeader = true;
    /**
     * m_exportSeparator and m_delimiter are separate fields with the same default: getSeparator
     * reads only the first, getDelimiter only the second.
     */
    private String m_exportSeparator = ",";
    /**
     * m_headerOption, m_delimiter and m_dateFormat have only getters in this class, so nothing
     * here changes them from their initial values.
     */
    private boolean m_headerOption = true;
    private String m_delimiter = ",";
    /**
     * Null unless it is set, and initialize gives it no default.
     */
    private String m_dateFormat;

    public SystemSettings() {
    }

    /**
     * Fills the values a settings file may lack.
     */
    public void initialize() {
        // A null type is put back to DEFAULT, so callers that run after initialize get DEFAULT
        // rather than null.
        if (m_exportType == null) {
            m_exportType = ExportType.DEFAULT;
        }
        if (m_exportSeparator == null) {
            m_exportSeparator = ",";
        }
        if (m_delimiter == null) {
            m_delimiter = ",";
        }
    }

    public String getAccessLevel() {
        return m_accessLevel;
    }

    public void setAccessLevel(String value) {
        m_accessLevel = value;
    }

    public boolean isAutoExportEnabled() {
        return m_autoExportEnabled;
    }

    public void setAutoExportEnabled(boolean value) {
        m_autoExportEnabled = value;
    }

    public String getAutoExportDirectory() {
        return m_autoExportDirectory;
    }

    public void setAutoExportDirectory(String value) {
        m_autoExportDirectory = value;
    }

    public String getAutoExportFormat() {
        return m_autoExportFormat;
    }

    public void setAutoExportFormat(String value) {
        m_autoExportFormat = value;
    }

    public String getAutoExportFileName() {
        return m_autoExportFileName;
    }

    public void setAutoExportFileName(String value) {
        m_autoExportFileName = value;
    }

    public int getAutoExportInterval() {
        return m_autoExportInterval;
    }

    public void setAutoExportInterval(int value) {
        m_autoExportInterval = value;
    }

    public ExportType getExportType() {
        return m_exportType;
    }

    public void setExportType(ExportType value) {
        m_exportType = value;
    }

    public int getExportSymbol() {
        return m_exportSymbol;
    }

    public void setExportSymbol(int value) {
        m_exportSymbol = value;
    }

    public boolean isExportLocalTimezone() {
        return m_exportLocalTimezone;
    }

    public void setExportLocalTimezone(boolean value) {
        m_exportLocalTimezone = value;
    }

    public boolean isIncludeHeader() {
        return m_includeHeader;
    }

    public void setIncludeHeader(boolean value) {
        m_includeHeader = value;
    }

    public String getExportSeparator() {
        return m_exportSeparator;
    }

    public void setExportSeparator(String value) {
        m_exportSeparator = value;
    }

    public boolean getHeaderOption() {
        return m_headerOption;
    }

    public String getDelimiter() {
        return m_delimiter;
    }

    public String getDateFormat() {
        return m_dateFormat;
    }

    /**
     * This IExportSettings view only delegates to getExportType, so a subclass that overrides
     * getExportType changes what getType returns too.
     */
    public ExportType getType() {
        return getExportType();
    }

    public void setType(ExportType type) {
        setExportType(type);
    }

    public int getSymbolType() {
        return getExportSymbol();
    }

    public void setSymbolType(int symbolType) {
        setExportSymbol(symbolType);
    }

    /**
     * Returns the export separator, not m_delimiter.
     */
    public String getSeparator() {
        return getExportSeparator();
    }

    public void setSeparator(String separator) {
        setExportSeparator(separator);
    }
}
