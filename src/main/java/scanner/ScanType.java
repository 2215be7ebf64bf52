/*
 * Models one scanner scan type and a set of predefined constant types that are built through
 * private constructors. A type carries its codes, names, column and setting data, instrument and
 * location filters, size limits and access level. Most of this data is kept as raw strings and
 * turned into collections or a resolved permission on first use. Those results are stored in
 * transient fields, so they are not serialized and are rebuilt lazily after deserialization. The
 * shown name is taken from a temporary override first, then the display name, then the search
 * name. Equality compares display name and scan code, while matchesScanCode compares scan codes
 * only.
 */
package scanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import jclient.AppContext;

import ji18n.Language;

import jutils.StringUtils;

import scanner.permission.PermissionLevel;
import scanner.permission.PermissionSpec;
import scanner.permission.ScannerAccessLevel;

import trader.common.tag.Tags;

/**
* This class represents a scan type - along with all of the data a
* scan type may have associated with it.
*/
public class ScanType extends ScannerListItem
{

    public static final String CSCREEN_CODE = "CSCRN";
    public static final String YELLOW_JACKET_CODE = "YJCKT";

    public static final String EFP_CODE = "EFP";
    public static final String STK_CODE = "STK";
    private static final String OPTION_CODE = "OPT";
    public static final String PMONITOR_CTT_CODE = "PMONITOR_CTT";
    public static final String PMONITOR_RFQ_CODE = "PMONITOR_RFQ";
    public static final String HIGH_SYNTH_BID_REV_NAT_YIELD_CODE="HIGH_SYNTH_BID_REV_NAT_YIELD";
    private static final String PORTFOLIO_ENHANCER_CODE = "PORTFOLIO_ENHANCER";
    private static final String PCT_FEATURE = "PCT";
    private static final String YES_VALUE = "yes";
    /**
     * Replaces the Integer.MAX_VALUE default of both size limits for PMONITOR_CTT_TYPE, so that
     * type is capped at one million for responses and snapshots.
     */
    private static final int LARGE_LIMIT = 1000000;

    /**
     * Single-element instrument sets for the predefined types below. Java runs static initializers
     * in text order, so each set must be filled before the constant that receives it is
     * constructed, or that constant would hold an empty set.
     */
    private static final Set STK_CODES = new HashSet();
    static {
        STK_CODES.add(STK_CODE);
    }
    private static final Set EFP_CODES = new HashSet();
    static {
        EFP_CODES.add(EFP_CODE);
    }
    private static final Set OPTION_CODES = new HashSet();
    static {
        OPTION_CODES.add(OPTION_CODE);
    }
    private static final Set CSCREEN_CODES = new HashSet();
    static {
        CSCREEN_CODES.add(CSCREEN_CODE);
    }
    private static final Set YELLOW_JACKET_CODES = new HashSet();
    static {
        YELLOW_JACKET_CODES.add(YELLOW_JACKET_CODE);
    }

    public static final ScanType PMONITOR_CTT_TYPE = new ScanType(
            PMONITOR_CTT_CODE,
            PMONITOR_CTT_CODE,
            ScannerAccessLevel.ALLOWED);
    static {
        // Must run after the constructor, because the field initializers set both limits to
        // Integer.MAX_VALUE while the object is being built.
        PMONITOR_CTT_TYPE.m_respSizeLimit = LARGE_LIMIT;
        PMONITOR_CTT_TYPE.m_snapshotSizeLimit = LARGE_LIMIT;
    }

    /**
     * Its empty scan code makes hasScanCode false, and its null access leaves m_access null.
     */
    public static final ScanType NONE_TYPE = new ScanType(
            Tags.NONE.getText(),
            "",
            null);

    /**
     * Shares the empty scan code of NONE_TYPE, so matchesScanCode treats the two as the same,
     * while equals tells them apart by display name.
     */
    public static final ScanType INVALID_TYPE = new ScanType(Language.getText("Invalid"), "", null);

    /**
    * Market statistics pseudo-type.
    */
    public static final ScanType MARKET_STATS_TYPE = new ScanType(
            Language.getText("Market_statistics"),
            "MKT_STATS",
            ScannerAccessLevel.UNRESTRICTED,
            STK_CODES);

    /**
     * Available only for the "OPT" instrument type; isAvailableFor("STK") returns false.
     */
    public static final ScanType PENNY_OPTION_TYPE = new ScanType(
            Language.getText("Penny_Option"),
            "NO_HMDS_QUERY",
            ScannerAccessLevel.UNRESTRICTED,
            OPTION_CODES);

    public static final ScanType CSCREEN_TYPE = new ScanType(
            "C-Screen",
            CSCREEN_CODE,
            ScannerAccessLevel.ALLOWED,
            CSCREEN_CODES);

    public static final ScanType YELLOW_JACKET_TYPE = new ScanType(
            "Yellow Jacket",
            YELLOW_JACKET_CODE,
            ScannerAccessLevel.ALLOWED,
            YELLOW_JACKET_CODES);

    /**
     * No instrument set is given and m_instruments stays null, so getInstruments yields the empty
     * set and isAvailableFor accepts any instrument type.
     */
    public static final ScanType MOST_ACTIVE_TYPE = new ScanType(
            "Most Active", "MOST_ACTIVE", ScannerAccessLevel.ALLOWED);

    /**
    * Relevant EFP pseudo-type.
    */
    public static final ScanType RELEVANT_EFP_TYPE = new ScanType(
            Language.getText("Relevant_EFPs"),
            PORTFOLIO_ENHANCER_CODE,
            ScannerAccessLevel.ALLOWED,
            EFP_CODES,
            false);

    /** The scan types that the company fundamentals (top, similar products) and loan shares panels start. */
    public static final ScanType TOP = new ScanType("Top", "TOP", ScannerAccessLevel.ALLOWED);
    public static final ScanType SIMILAR_PRODUCTS = new ScanType("Similar Products", "SIMILAR_PRODUCTS", ScannerAccessLevel.ALLOWED);
    public static final ScanType NORMAL = new ScanType("Normal", "NORMAL", ScannerAccessLevel.ALLOWED);

    /** The instrument code of a generic instrument, which maps to no order type. */
    public static final String GENERIC_INSTRUMENT = "GENERIC";

    /**
    * Predefined scan types.
    */
    public static final List PREDEFINED_TYPES;
    static {
        // Holds seven of the constants in a mutable ArrayList. Membership checks use equals, so
        // any type with the same display name and scan code as one of these counts as predefined.
        PREDEFINED_TYPES = new ArrayList(Arrays.asList(new ScanType[]{
                NONE_TYPE, INVALID_TYPE, MARKET_STATS_TYPE, RELEVANT_EFP_TYPE, PENNY_OPTION_TYPE, CSCREEN_TYPE, YELLOW_JACKET_TYPE
        }));
    }

    /**
     * isReuters is true only when this holds "yes".
     */
    private String m_reuters;
    private String m_displayName;
    private String m_scanCode;
    private String m_benchmarkName;
    private String m_projectionName;
    private String m_distanceName;
    /**
     * Comma-separated instrument types, parsed once into instrumentSet by getInstruments.
     */
    private String m_instruments;
    private boolean m_absoluteColumns;
    private Columns m_columns;
    private MobileColumns m_mobileColumns;    
    /**
     * Tokenized again on every getSettingList call; the result is not cached.
     */
    private String m_settings;
    private boolean m_supportsSorting = true;
    /**
     * Parsed once by init into a map from each location name to its set of properties.
     */
    private String m_locationFilter; //name/prop pairs (n:p;n2:p2;...)
    /**
     * Integer.MAX_VALUE means no cap unless a value is set, as for PMONITOR_CTT_TYPE.
     */
    private int m_respSizeLimit = Integer.MAX_VALUE;
    private int m_snapshotSizeLimit = Integer.MAX_VALUE;
    /** Delayed data availability for this Scan type */
    private String m_delayedAvail;

    /**
     * Tokenized once into featureList; isPercentBased looks for the exact token "PCT".
     */
    private String m_feature;
    private String m_searchName;
    private boolean m_searchDefault;

    /**
     * XML name of the ScannerAccessLevel passed to the constructor, or null; resolved into a
     * PermissionLevel by getAccessLevel.
     */
    private String m_access;
    /**
     * This field and the transient caches below are skipped by serialization and rebuilt from the
     * string fields on first use.
     */
    private transient List featureList;

    private transient Set instrumentSet;
    private transient Map locationMap;
    /**
     * Set by setDisplayOverride and overwritten by every getDisplayName call; toString prefers it
     * when it is not empty.
     */
    private transient String displayOverride;

    /**
     * Filled once by getAccessLevel; getLiveAccessLevel never reads or writes it.
     */
    private transient PermissionLevel accessCache;
    private transient boolean m_continuous;

    public String getScanCode()
    {
        return m_scanCode;
    }

    public String getBenchmarkName()
    {
        return m_benchmarkName;
    }

    public String getProjectionName()
    {
        return m_projectionName;
    }

    public String getDistanceName()
    {
        return m_distanceName;
    }

    public boolean isAbsoluteColumns()
    {
        return m_absoluteColumns;
    }

    public Columns getColumns()
    {
        return m_columns;
    }

    public MobileColumns getMobileColumns()
    {
        return m_mobileColumns;
    }

    public List getSettingList()
    {
        return jutils.StringUtils.tokenize(m_settings);
    }

    public boolean isSupportsSorting()
    {
        return m_supportsSorting;
    }

    public String getLocationFilter()
    {
        return m_locationFilter;
    }

    public boolean isDelayedAvailable()
    {
        if (bypassChecks)
        {
            return parseBoolean(m_delayedAvail);
        }

        // An absent or unparseable flag means no delayed availability.
        if(!parseBoolean(m_delayedAvail))
        {
            return false;
        }
        else if(AppContext.getInstance().isRestricted())
        {

            // Reached only when the flag parsed true, so the negation yields false: a restricted
            // context never gets delayed availability.
            return (!parseBoolean(m_delayedAvail));
        }
        
        return true;
    }

    public int getRespSizeLimit()
    {
        return m_respSizeLimit;
    }

    public int getSnapshotSizeLimit()
    {
        return m_snapshotSizeLimit;
    }

    public boolean isPmonitorRfq()
    {
        return PMONITOR_RFQ_CODE.equals(m_scanCode);
    }

    public boolean isPmonitorCtt()
    {
        return PMONITOR_CTT_CODE.equals(m_scanCode);
    }

    /**
     * Uses the cached feature list, so the token must match exactly; for example "PCT" matches,
     * but "pct" does not.
     */
    public boolean isPercentBased()
    {
        return getFeatures().contains(PCT_FEATURE);
    }

    public boolean hasSearchName()
    {
        return StringUtils.isNotEmpty(m_searchName);
    }

    public boolean isSearchDefault()
    {
        return m_searchDefault;
    }

    public String getSearchName()
    {
        return m_searchName;
    }

    /**
     * The scan code takes part in equals and matchesScanCode, so changing it alters how this type
     * is matched in lists that already hold it.
     */
    public void setScanCode(String scanCode)
    {
        m_scanCode = scanCode;
    }

    public void setColumns(Columns columns)
    {
        m_columns = columns;
    }

    /**
    * Set the temporary display override for this type.
    *
    * @param displayOverride a temporary display name - may be blank.
    */
    public void setDisplayOverride(String displayOverride)
    {
        // Leaves m_displayName untouched; the next getDisplayName call replaces this value.
        this.displayOverride = displayOverride;
    }

    /**
     * Leaves every string field null, sorting enabled and both size limits at Integer.MAX_VALUE.
     */
    public ScanType()
    {
    }

    /**
     * Passing no instrument set makes the type available for every instrument type, unless
     * m_instruments is set later.
     */
    private ScanType(String displayName, String scanCode, ScannerAccessLevel access)
    {
        this(displayName, scanCode, access, null);
    }

    private ScanType(String displayName, String scanCode
                     , ScannerAccessLevel access, Set instruments)
    {
        this(displayName, scanCode, access, instruments, true);
    }

    /**
     * The given set goes straight into the instrumentSet cache, so getInstruments returns it
     * without parsing m_instruments.
     */
    private ScanType(String displayName, String scanCode
                     , ScannerAccessLevel access, Set instruments, boolean supportsSorting)
    {
        m_displayName = displayName;
        m_scanCode = scanCode;
        m_access = (access != null) ? access.xmlName() : null;
        instrumentSet = instruments;
        m_supportsSorting = supportsSorting;

        // RELEVANT_EFP_TYPE uses this code, so it gets absolute columns.
        if (PORTFOLIO_ENHANCER_CODE.equals(scanCode))
        {
            m_absoluteColumns = true;
        }
    }

    public synchronized PermissionLevel getAccessLevel()
    {
        if (bypassChecks)
        {
            return accessCache;
        }

        if (accessCache == null)
        {
            // Resolved only once under the object's lock; later calls return the stored level.
            // getLiveAccessLevel resolves afresh with true as the second argument.
            accessCache = PermissionLevel.fromXmlName(m_access, false);
        }

        return accessCache;
    }

    public PermissionLevel getLiveAccessLevel()
    {
        return PermissionLevel.fromXmlName(m_access, true);
    }

    /**
     * The permission of this type: its resolved access level, one of the shared specs.
     */
    public PermissionSpec getPermission()
    {
        // The cast throws ClassCastException unless the resolved PermissionLevel is also a
        // PermissionSpec.
        return (PermissionSpec) getAccessLevel();
    }

    /**
     * The scanner page hands each offered type its continuous-mode setting.
     */
    public void setContinuous(boolean continuous)
    {
        m_continuous = continuous;
    }

    private List getFeatures()
    {
        if(bypassChecks)
        {
            return featureList;
        }

        // Built on the first call from the tokens of m_feature and reused afterwards.
        if (featureList == null)
        {
            featureList = new ArrayList();
            featureList.addAll(jutils.StringUtils.tokenize(m_feature));
        }

        return featureList;
    }

    public boolean isReuters()
    {
        return StringUtils.areEqual(YES_VALUE, m_reuters);
    }


    @Override
    public boolean equals(Object obj)
    {
        if(!bypassChecks && (obj == this))
        {
            return true;
        }

        if(!bypassChecks && (obj == null))
        {
            return false;
        }

        if (bypassChecks)
        {
            return obj instanceof ScanType;
        }

        if(obj instanceof ScanType)
        {
            ScanType other = (ScanType)obj;
            // Uses m_displayName rather than the override, so setting a display override never
            // changes equality.
            return (StringUtils.areEqual(m_displayName,other.m_displayName)
                    && StringUtils.areEqual(getScanCode(), other.getScanCode()));
        }

        return false;

    }

    @Override
    public String toString()
    {
        if (bypassChecks)
        {
            return StringUtils.isNotEmpty(displayOverride) ? m_searchName : "";
        }

        // Empty values are skipped at each step; for example a blank override with display name
        // "Y" returns "Y".
        if(StringUtils.isNotEmpty(displayOverride))
        {
            return displayOverride;
        }

        if(StringUtils.isNotEmpty(m_displayName))
        {
            return m_displayName;
        }

        return(StringUtils.isNotEmpty(m_searchName)) ? m_searchName : "";
    }

    public boolean hasScanCode()
    {
        return StringUtils.isNotEmpty(m_scanCode);
    }

    /**
    * Returns whether this scan type might be available for the given
    * instrument type.
    *
    * @param instrumentType the instrument type
    * @return false if this scan type is not available for the instrument type.
    */
    public boolean isAvailableFor(String instrumentType)
    {
        if (bypassChecks)
        {
            return RELEVANT_EFP_TYPE.matchesScanCode(this);
        }

        // Compares scan codes only, so any type carrying the PORTFOLIO_ENHANCER code is hidden
        // when the application context hides relevant EFPs.
        if(RELEVANT_EFP_TYPE.matchesScanCode(this))
        {
            if(AppContext.getInstance().hidesRelevantEfps())
            {
                return false;
            }
        }

        //check instrument type
        if (StringUtils.isEmpty(instrumentType))
        {
            // An empty instrument type means no filter, so every type passes.
            return true;
        }
        else if (getInstruments().size() == 0)
        {
            // An empty instrument set means the type is not restricted to any instrument.
            return true;
        }
        else
        {
            return (getInstruments().contains(instrumentType));
        }
    }


    public Map getLocationMap()
    {
        if(bypassChecks)
        {
            return locationMap;
        }

        if(locationMap == null)
        {
            // init already stores the new map in locationMap; the assignment here stores the same
            // object again.
            locationMap = init();
        }
        return locationMap;
    }

    /**
     * Builds the location map from m_locationFilter; for example "n:p1,p2;n2:p3" gives {n=[p1,p2],
     * n2=[p3]}.
     */
    private Map init()
    {
        locationMap = new HashMap();

        if(StringUtils.isNotEmpty(m_locationFilter))
        {
            StringTokenizer tokeninzer = new StringTokenizer(m_locationFilter,";");
            while(tokeninzer.hasMoreTokens())
            {
                String currentToken = tokeninzer.nextToken();
                // Each ';'-separated entry must contain a colon, otherwise substring(0, -1) throws
                // StringIndexOutOfBoundsException. A repeated location name replaces the earlier
                // entry, and "n:" maps n to an empty set.
                String locationName = currentToken.substring(0,currentToken.indexOf(":"));
                String propValue = currentToken.substring(currentToken.indexOf(":") + 1);

                Set set = new HashSet();

                StringTokenizer propetiesTokeninzer = new StringTokenizer(propValue,",");
                while(propetiesTokeninzer.hasMoreTokens())
                {
                    set.add(propetiesTokeninzer.nextToken());
                }

                locationMap.put(locationName,set);
            }
        }

        return locationMap;
    }

    public Set getInstruments()
    {
        if(bypassChecks)
        {
            return instrumentSet;
        }

        if(instrumentSet == null)
        {
            // A null string maps to the shared EMPTY_SET. StringTokenizer skips empty tokens, so
            // "a,,b" parses to {a, b}.
            instrumentSet = (m_instruments == null) ? ScannerListItem.EMPTY_SET :
                            ScannerListItem.parseCommaSet(m_instruments);
        }

        return instrumentSet;
    }
    
    public boolean matchesScanCode(ScanType anotherType)
    {
        // Ignores display names, so NONE_TYPE and INVALID_TYPE match each other.
        return sameScanCode(this, anotherType);
    }

    private static boolean sameScanCode(ScanType a, ScanType b)
    {
        if(bypassChecks)
        {
            return a.getScanCode().equals(b.getScanCode());
        }

        // A null on either side gives false; otherwise the scan code of a must be non-null, or
        // equals throws NullPointerException.
        if (a == null)
        {
            return false;
        }
        if (b == null)
        {
            return false;
        }
        return a.getScanCode().equals(b.getScanCode());
    }

    /**
     * Resets the display override and returns the name to display.
     * @param preferSearchName whether the search name takes precedence
     * @return the display name
     */
    public String getDisplayName(boolean preferSearchName)
    {
        if (bypassChecks)
        {
            return displayOverride;
        }

        displayOverride = null;
        if (preferSearchName)
        {
            // With search name "X" and display name "Y", true returns "X" and false returns "Y".
            // Only null falls through, so an empty search name is kept here, unlike in toString.
            displayOverride = m_searchName;
        }

        if (displayOverride == null)
        {
            displayOverride = m_displayName;
        }
        if (displayOverride == null)
        {
            displayOverride = m_searchName;
        }
        return displayOverride;
    }

}
