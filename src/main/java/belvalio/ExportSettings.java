/*
 * Holds export options and implements IExportSettings: format type, symbol choice, timezone,
 * separator, header, directory and column manager. getType, getSymbolType and getSeparator
 * delegate to the matching export-prefixed accessors. initialize must run before the column
 * manager is used. If no manager exists yet, it derives the type from the extended flag and builds
 * the manager around this object. It then applies the type's column layout, may switch the type to
 * CUSTOM, may change the separator according to the server version, and fills in a default
 * directory.
 */
package belvalio;

import jclient.AppContext;

import talrenex.ExecTableColumnCollection;
import talrenex.ExecTableColumnMgr;

public class ExportSettings implements IExportSettings {
    private ExportType m_exportType = ExportType.DEFAULT;
    private int m_exportSymbol = 100;
    private boolean m_exportLocalTimezone = false;
    private boolean m_exportExt;
    private boolean m_exportId;
    private boolean m_exportVolLink;
    private String m_exportFileName = "";
    /**
     * Null means unset, and initialize then replaces it with the application's default export
     * directory.
     */
    private String m_exportDirectory = null;
    /**
     * Stays null until initialize creates it, so the getter returns null before then.
     */
    private ExecTableColumnMgr m_execExportColumnMgr;
    private String m_exportSeparator = ",";
    private boolean m_includeHeader = true;


    public ExportType getExportType() {
        return m_exportType;
    }

    public int getExportSymbol() {
        return m_exportSymbol;
    }

    public boolean isExportLocalTimezone() {
        return m_exportLocalTimezone;
    }

    public ExecTableColumnMgr getExecExportColumnMgr() {
        return m_execExportColumnMgr;
    }

    public boolean isExportExt() {
        return m_exportExt;
    }

    public boolean isExportId() {
        return m_exportId;
    }

    public boolean isExportVolLink() {
        return m_exportVolLink;
    }

    public String getExportDirectory() {
        return m_exportDirectory;
    }

    public String getExportSeparator() {
        return m_exportSeparator;
    }

    public void setExportType( ExportType exportType) {
        m_exportType = exportType;
    }

    public void setExportSymbol( int exportSymbol) {
        m_exportSymbol = exportSymbol;
    }

    public void setExportLocalTimezone( boolean exportLocalTimezone) {
        m_exportLocalTimezone = exportLocalTimezone;
    }

    public void setExportId( boolean exportId) {
        m_exportId = exportId;
    }

    public void setExportVolLink( boolean exportVolLink) {
        m_exportVolLink = exportVolLink;
    }

    public void setExportExt( boolean exportExt) {
        m_exportExt = exportExt;
    }

    public void setExportDirectory( String exportDirectory) {
        m_exportDirectory = exportDirectory;
    }

    public void setExportSeparator( String exportSeparator) {
        m_exportSeparator = exportSeparator;
    }

    public ExportType getType() {
        return getExportType();
    }

    public void setType( ExportType type) {
        setExportType( type);
    }

    public int getSymbolType() {
        return getExportSymbol();
    }

    public void setSymbolType( int symbolType) {
        setExportSymbol( symbolType);
    }

    public String getSeparator() {
        return getExportSeparator();
    }

    public void setSeparator( String separator) {
        setExportSeparator( separator);
    }

    public boolean isIncludeHeader() {
        return m_includeHeader;
    }

    public void setIncludeHeader( boolean includeHeader) {
        m_includeHeader = includeHeader;
    }

    /**
     * Copies only the type, the symbol choice and the local-timezone flag. The separator, header,
     * directory and the ext, id and vol-link flags are left as they are.
     */
    public void copySettings( IExportSettings settings) {
        setExportType( settings.getExportType() );
        setExportSymbol( settings.getExportSymbol() );
        setExportLocalTimezone( settings.isExportLocalTimezone() );
    }

    public void initialize() {

        // The manager is built only once. On later calls the type is not re-derived from the
        // extended flag, so a type of CUSTOM set by an earlier call stays and drives the layout
        // below.
        if (m_execExportColumnMgr == null ) {
            if( this.isExportExt() )
                setExportType( ExportType.EXTENDED);
            else
                setExportType( ExportType.DEFAULT);

            m_execExportColumnMgr = new ExecTableColumnMgr(new ExecTableColumnCollection(this));
        }

        // The layout is chosen before the CUSTOM switch, so on a first call with the id flag set,
        // the manager gets the DEFAULT or EXTENDED layout while the type then reads CUSTOM.
        m_execExportColumnMgr.setColumnLayout(ExportType.columnLayout( this.getExportType()));

        if( this.isExportId() || this.isExportVolLink() )
            this.setExportType( ExportType.CUSTOM);

        // Writes the field directly and overrides any separator set earlier. This needs a session
        // in AppContext with server info available.
        if( AppContext.instance().getSession().getServerInfo().getVersion() < 890 )
        	this.m_exportSeparator = ";";

        // Only a null directory is replaced; an empty string is kept as it is.
        if (this.m_exportDirectory == null) {
            m_exportDirectory = AppContext.instance().getDirectories().getDefaultExportDirectory();
        }
    }
}
