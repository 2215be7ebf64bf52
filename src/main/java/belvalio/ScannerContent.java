package belvalio;

import scanner.AdvancedFilter;
import scanner.Instrument;
import scanner.ScanType;
import scanner.ScannerType;
import scanner.SettingValueList;

import jutils.StringUtils;

/**
 * What a scanner scans and how: the instrument, locations, filter and result limits. Kept with
 * the scanner page in the settings.
 */
public class ScannerContent {

    /** Value of the limits that are not set. */
    public static final int UNSET = -1;

    private static final FilterBuilder FILTER_BUILDER = new FilterBuilder();

    private Instrument m_instrument;
    private ScannerType m_scannerType;
    private boolean m_api;
    private boolean m_snapshot;
    private String m_subscriptionId;
    private boolean m_extendedResults;
    private int m_maxItems = UNSET;
    private int m_rowCount;
    private String m_location;
    private String m_instrumentType;
    private String m_locations;
    private String m_locationLabel;
    private String m_defaultLocationLabel;
    private int m_locationContractId = UNSET;
    private SettingValueList m_settingValues;
    private boolean m_syntheticScan;
    private AdvancedFilter m_filter;
    private ScanType m_scanType;
    /** Saved with the page: the page offers the scan-type combo and the advanced filter. */
    private boolean m_advancedMode;
    /** Saved with the page: the snapshot/continuous toggle is not offered. */
    private boolean m_fixedMode;
    private boolean m_locked;
    private boolean m_renreTec;

    public ScannerContent() {
    }

    public Instrument getInstrument() {
        return m_instrument;
    }

    public void setInstrument(Instrument value) {
        m_instrument = value;
    }

    public ScannerType getScannerType() {
        return m_scannerType;
    }

    public void setScannerType(ScannerType value) {
        m_scannerType = value;
    }

    public boolean isApi() {
        return m_api;
    }

    public boolean isSnapshot() {
        return m_snapshot;
    }

    public void setSnapshot(boolean value) {
        m_snapshot = value;
    }

    public String getSubscriptionId() {
        return m_subscriptionId;
    }

    public void setSubscriptionId(String value) {
        m_subscriptionId = value;
    }

    public boolean isExtendedResults() {
        return m_extendedResults;
    }

    public void setExtendedResults(boolean value) {
        m_extendedResults = value;
    }

    public int getMaxItems() {
        return m_maxItems;
    }

    public void setMaxItems(int value) {
        m_maxItems = value;
    }

    public int getRowCount() {
        return m_rowCount;
    }

    public void setRowCount(int value) {
        m_rowCount = value;
    }

    public String getLocation() {
        return m_location;
    }

    public void setLocation(String value) {
        m_location = value;
    }

    /** The scanner configuration the content was made with (UNSET while none is named). */
    private int m_configId = UNSET;

    public void setConfigId(int value) {
        m_configId = value;
    }

    /** The description of the contract the scan was made for (a similar-products scan's); null for none. */
    private feature.description.EntryList m_description;

    public feature.description.EntryList getDescription() {
        return m_description;
    }

    public void setDescription(feature.description.EntryList value) {
        m_description = value;
    }

    /** The code of the instrument type the scan was run for (as a scan's getInstrumentType gives it). */
    public String getInstrumentType() {
        return m_instrumentType;
    }

    public void setInstrumentType(String value) {
        m_instrumentType = value;
    }

    public String getLocations() {
        return m_locations;
    }

    public void setLocations(String value) {
        m_locations = value;
    }

    public String getLocationLabel() {
        return m_locationLabel;
    }

    public void setLocationLabel(String value) {
        m_locationLabel = value;
    }

    public String getDefaultLocationLabel() {
        return m_defaultLocationLabel;
    }

    public int getLocationContractId() {
        return m_locationContractId;
    }

    public SettingValueList getSettingValues() {
        return m_settingValues;
    }

    public boolean isSyntheticScan() {
        return m_syntheticScan;
    }

    public AdvancedFilter getFilter() {
        return m_filter;
    }

    public void setFilter(AdvancedFilter value) {
        m_filter = value;
    }

    /** A scan runs continuously unless it is a snapshot. */
    public boolean isContinuous() {
        return !m_snapshot;
    }

    /** The scan type the user picked in the type combo; null before one is picked. */
    public ScanType getScanType() {
        return m_scanType;
    }

    public void setScanType(ScanType value) {
        m_scanType = value;
    }

    public boolean isAdvancedMode() {
        return m_advancedMode;
    }

    public boolean hasFixedMode() {
        return m_fixedMode;
    }

    /** True when the scan type in use narrows the locations that may be scanned. */
    public boolean hasLocationFilter() {
        return m_scanType != null && StringUtils.isNotEmpty(m_scanType.getLocationFilter());
    }

    /** Whether the scan content is locked: its query and mode toggle stay disabled. */
    public boolean isLocked() {
        return m_locked;
    }

    public void setLocked(boolean value) {
        m_locked = value;
    }

    /** Whether the scan is a penny-option RenreTec scan, which opens its own tab. */
    public boolean isRenreTec() {
        return m_renreTec;
    }

    /** Builds the filter a subscription of this content sends (ScanSubscription). */
    public FilterBuilder getFilterBuilder() {
        return FILTER_BUILDER;
    }

    /** Whether the page searches in advanced mode (its advanced filter), as isAdvancedMode. */
    public boolean isAdvanced() {
        return m_advancedMode;
    }
}
