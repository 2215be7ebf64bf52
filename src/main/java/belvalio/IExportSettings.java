package belvalio;

/**
 * Export options shared by the export dialogs. getType, getSymbolType and getSeparator are the
 * names the export panel uses for the export type, symbol and separator.
 */
public interface IExportSettings {
    ExportType getExportType();

    int getExportSymbol();

    boolean isExportLocalTimezone();

    ExportType getType();

    void setType(ExportType type);

    boolean isIncludeHeader();

    void setIncludeHeader(boolean includeHeader);

    int getSymbolType();

    void setSymbolType(int symbolType);

    String getSeparator();

    void setSeparator(String separator);
}
