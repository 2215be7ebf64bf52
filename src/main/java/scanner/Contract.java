/*
 * Holds one contract row: id, rank and text fields stored as given. Flag fields keep their raw
 * text and are read as booleans. The legs text can also be read through a LegsParser built on
 * demand and kept in a transient field, so Java serialization leaves it out.
 */
package scanner;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

public class Contract implements DontObfuscate {
    /**
     * -1 marks a rank or id not yet assigned; isPlaceholder tests the id against it.
     */
    public static int unsetRank = -1;
    public static int unsetId   = -1;

    private static final String yesValue = "yes";

    private int m_contractID;
    private int m_rank;

    private String m_underComp;
    private String m_benchmark;
    private String m_projection;

    private String m_distance;
    private String m_inScanTime;

    private String m_legs;
    /** lazily parsed form of m_legs */
    private transient LegsParser legsCache;

    private String m_frozen;
    private String m_restricted;

    public int getRank() { return m_rank; }
    public int getContractID() { return m_contractID; }

    public String getBenchmark() { return m_benchmark; }
    public String getProjection() { return m_projection; }
    public String getDistance() { return m_distance; }
    public String getInScanTime() { return m_inScanTime; }
    public String getLegs() { return m_legs; }

    public String getUnderComp() { return m_underComp; }

    /**
     * Only the exact text "yes" counts as set; any other stored text reads as false.
     */
    public boolean isFrozen() { return StringUtils.equal(yesValue, m_frozen); }
    public boolean isRestricted() { return StringUtils.equal(yesValue, m_restricted); }

    // set methods for the contract object
    public void setRank(final int rank) { m_rank = rank; }
    public void setContractID(final int cid) { m_contractID = cid; }

    public void setBenchmark(final String benchmark) { m_benchmark = benchmark; }
    public void setProjection(final String projection) { m_projection = projection; }
    public void setDistance(final String distance) { m_distance = distance; }
    public void setInScanTime(final String inScanTime) { m_inScanTime = inScanTime; }
    public void setLegs(final String legs) { m_legs = legs; }
    public void setUnderComp(final String underComp) { m_underComp = underComp; }
    public void setLegsText(final String legs) { m_legs = legs; }

    public void setFrozen(final String frozen) { m_frozen = frozen; }
    public void setRestricted(final String restricted) { m_restricted = restricted; }

    /**
     * Gives the legs text when non-empty, else the contract id as text. Example: no legs and id 42
     * give "42".
     */
    public final String getLegsOrContractId() {
        return StringUtils.isNotEmpty(getLegs())
                ? getLegs()
                : String.valueOf(getContractID());
    }

    public LegsParser getLegsParser() {
        // Built from m_legs on the first call and reused afterwards, so it reflects the legs text
        // as it was at that first call.
        if (legsCache == null) { legsCache = new LegsParser(m_legs); }
        return legsCache;
    }

    public boolean hasLegs() { return StringUtils.isNotEmpty(m_legs); }

    /**
     * Lists every field in brackets, with the flags as raw text and the legs unparsed.
     */
    public String toString() {
        return
            "Contract [" + m_contractID + "], [" +
            m_rank + "], [" + m_benchmark + "], [" +
            m_projection + "], [" + m_distance + "], [" +
            m_inScanTime + "], [" + m_legs +
            "], [" + m_frozen + "], [" + m_restricted + "]";
    }

    /** A line that holds no contract yet: its contract ID is unset. */
    public boolean isPlaceholder() { return m_contractID == unsetId; }
}
