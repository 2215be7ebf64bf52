/*
 * Fixed set of four cache modes, each carrying an id, a display tag used by toString, and a
 * cache-enabled flag. Instances compare by identity. For that reason readResolve maps a
 * deserialized object back to the matching constant through fromId, using its stored id.
 */
package belvalio;

import jutils.StringUtils;

import jxmlable.DontObfuscate;
import jxmlable.IReadResolvable;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

public class IACheckRiskCacheType implements DontObfuscate, IReadResolvable {
	private static final int V_NEVER = 0;
	private static final int V_AUTO_OFF = 1;
	private static final int V_AUTO_ON = 2;
	private static final int V_ALWAYS = 3;

	private final int m_value;
    private final boolean m_cacheEnabled;
    /**
     * Transient, so a freshly deserialized object has no tag until readResolve replaces it with a
     * constant.
     */
    private final transient DescriptionTag m_tag;

    public boolean isCacheEnabled() {
        return m_cacheEnabled;
    }

	/**
	 * Builds an object shaped like AUTO_OFF; readResolve still maps it to the AUTO_OFF constant
	 * through its id.
	 */
	private IACheckRiskCacheType() {
		m_value = V_AUTO_OFF;
        m_tag = TagConstants.IA_CACHE_AUTO;
        m_cacheEnabled = false;
	}
    private IACheckRiskCacheType( int value, DescriptionTag tag, boolean cacheEnabled) {
        m_value = value;
        m_tag = tag;
        m_cacheEnabled = cacheEnabled;
	}

	@Override
    public boolean equals( Object o) {return this == o;}
	
	@Override
    public String toString() {
	    return m_tag.getText();
	}

	public Object readResolve() {
		return fromId(m_value);
	}

    
    public final static IACheckRiskCacheType NEVER = new IACheckRiskCacheType( V_NEVER, TagConstants.IA_CACHE_NEVER, false);
    public final static IACheckRiskCacheType AUTO_OFF = new IACheckRiskCacheType( V_AUTO_OFF, TagConstants.IA_CACHE_AUTO, false);
    /**
     * AUTO_OFF and AUTO_ON share one display tag, so they print the same text and differ only in
     * id and cache flag.
     */
    public final static IACheckRiskCacheType AUTO_ON = new IACheckRiskCacheType( V_AUTO_ON, TagConstants.IA_CACHE_AUTO, true);
    public final static IACheckRiskCacheType ALWAYS = new IACheckRiskCacheType( V_ALWAYS, TagConstants.IA_CACHE_ALWAYS, true);
    
    
	private static IACheckRiskCacheType fromId(int id) {
		switch (id) {
		case V_NEVER:
			return NEVER;
		case V_AUTO_OFF:
			return AUTO_OFF;
		case V_AUTO_ON:
			return AUTO_ON;
		case V_ALWAYS:
			return ALWAYS;
		// An unknown id is logged, and null is returned to the caller, including to readResolve.
		default: 
			StringUtils.logError( "unrecognized IA CheckRisk cache type id [" + id + "]");
		}
		return null;
	}
}
