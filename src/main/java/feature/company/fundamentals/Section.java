/*
 * Describes one fundamentals section in one of two forms. A tagged section looks up its
 * FundamentalsType from its tag; a code section has type CODE, a shared code-section tag and a
 * numeric code. Tag, display name and code are plain fields. Description, loaded state, type,
 * value and availability are transient, so Java serialization skips them and reload or reset must
 * rebuild the type from the tag. Feature, enablement and subscription queries delegate to the
 * type.
 */
package feature.company.fundamentals;

import jxmlable.DontObfuscate;

import feature.company.fundamentals.types.FundamentalsType;
import feature.selector.FeatureRule;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

public class Section extends SectionEntry implements SectionEntry2, FundamentalsSection, DontObfuscate {
    /**
     * Marks a tagged section; reset keeps the CODE type of any section whose code differs from
     * this value.
     */
    private static final int UNSET_CODE = -1;

    private String m_tag;
    private String m_displayName;
    private int m_code = UNSET_CODE;
    private transient String description;
    private transient boolean loaded;
    private transient FundamentalsType type;
    private transient String value;
    private transient boolean available = true;

    public String getTag() {
        return m_tag;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() { return m_displayName;}

    /**
     * While bypassFlag is false, a section counts as loaded only when it is marked loaded and its
     * type reports itself available.
     */
    public boolean isLoaded() {
        if (!FundamentalsSectionMgr.bypassFlag) {
            if (!loaded && !FundamentalsSectionMgr.bypassFlag)
                return false;
            return getType().isAvailable();
        }
        return loaded;
    }

    public FundamentalsType getType() {return type;}

    public int getCode() {return m_code;}

    public void setDisplayName(String displayName) {m_displayName = displayName;}
    public void setLoaded(boolean loaded) {this.loaded = loaded;}
    public void setDescription(String description) {this.description = description;}

    private Section(){}
    public Section(DescriptionTag tag) {this(tag.getTag(), tag.getDisplayName(), null);}
    public Section(String name, int code, String description) {
         m_displayName = name;
         m_tag = TagConstants.CODE_SECTION_TAG.getTag();
         type = FundamentalsType.CODE;
         m_code = code;
         this.description = description;
    }

    public Section(String tag, String displayName, String description) {
        m_tag = tag;
        m_displayName = displayName;
        this.description = description;
        type = FundamentalsType.fromTag(m_tag);
    }

    /**
     * For a code section this also looks the type up, from the shared code-section tag.
     */
    public void reload() {
        type = FundamentalsType.fromTag(m_tag);
        loaded = true;
    }
    @Override
    public String toString() {return m_code + " " + m_displayName   + " " + m_tag + " " + loaded; }

    public String getName() {
        return m_displayName;
    }

    public FundamentalsType getDescriptor() {
        return getType();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /** Available again, with no value and not loaded; a tagged section takes its type from the tag again. */
    public void reset() {
        if (m_code == UNSET_CODE)
            type = FundamentalsType.fromTag(m_tag);
        value = null;
        available = true;
        loaded = false;
    }

    /**
     * These delegates read the type, so a null type throws NullPointerException.
     */
    public FeatureRule getKey() {
        return getType().getFeature();
    }

    public String getFeatureId() {
        return getType().getFeatureKey();
    }

    public boolean isEnabled() {
        return getType().isEnabled();
    }

    public boolean isSubscribed() {
        return getType().isPermitted();
    }

    /**
     * Only sections whose section type is SIMILAR_PRODUCTS may be renamed.
     */
    public boolean isRenamable() {
        return getType().getSectionType() == SectionType.SIMILAR_PRODUCTS;
    }
}
