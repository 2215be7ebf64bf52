package feature.company.fundamentals.types;

import feature.company.fundamentals.SectionType;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import jclient.AppContext;

import ji18n.Language;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * The type of a fundamentals section, found from the section's tag. The default sections each have
 * their own type; CODE is the type of the numbered sections built from the similar-products scans.
 * The other constants are the kinds of data and views the fundamentals window names.
 */
public enum FundamentalsType {
    FIRST_DEFAULT(TagConstants.FIRST_DEFAULT_SECTION, SectionType.FUNDAMENTALS),
    SECOND_DEFAULT(TagConstants.SECOND_DEFAULT_SECTION, SectionType.FUNDAMENTALS),
    THIRD_DEFAULT(TagConstants.THIRD_DEFAULT_SECTION, SectionType.FUNDAMENTALS),
    FOURTH_DEFAULT(TagConstants.FOURTH_DEFAULT_SECTION, SectionType.FUNDAMENTALS),
    FIFTH_DEFAULT(TagConstants.FIFTH_DEFAULT_SECTION, SectionType.FUNDAMENTALS),
    SIXTH_DEFAULT(TagConstants.SIXTH_DEFAULT_SECTION, SectionType.FUNDAMENTALS),
    SEVENTH_DEFAULT(TagConstants.SEVENTH_DEFAULT_SECTION, SectionType.FUNDAMENTALS),
    EIGHTH_DEFAULT(TagConstants.EIGHTH_DEFAULT_SECTION, SectionType.FUNDAMENTALS),
    NINTH_DEFAULT(TagConstants.NINTH_DEFAULT_SECTION, SectionType.FUNDAMENTALS),
    TENTH_DEFAULT(TagConstants.TENTH_DEFAULT_SECTION, SectionType.FUNDAMENTALS),
    CODE(TagConstants.CODE_SECTION_TAG, SectionType.SIMILAR_PRODUCTS),
    // The kinds of fundamentals data and views the window requests and shows; they are no section.
    SNAPSHOT, DESCRIPTION, EVENTS, CONSENSUS, RATIOS, NEWS, CHART, SCANNER, DIRECT_HTML, EXTENDED,
    SUMMARY_TYPE, HYPERLINK, OPT_TRADER, MKT_DEPTH, MARKET_DEPTH, FUTURES, FUTURES_EFP, COMPANY,
    COMPANY_CALENDAR,
    // The groups the kinds are rendered by.
    SUMMARY, DETAILS, CHARTS;

    private final DescriptionTag tag;
    private final SectionType sectionType;

    private FundamentalsType(DescriptionTag tag, SectionType sectionType) {
        this.tag = tag;
        this.sectionType = sectionType;
    }

    private FundamentalsType() {
        this(null, null);
    }

    /** Sections of the same base type are one section in the active list. */
    public FundamentalsType getBaseType() {
        return this;
    }

    /** SIMILAR_PRODUCTS for the scan sections, FUNDAMENTALS for the default sections, null for the kinds that are no section. */
    public SectionType getSectionType() {
        return sectionType;
    }

    /** No section type is withheld yet: nothing in the program says which types a user may not see. */
    public boolean isAvailable() {
        return true;
    }

    /** The type whose section tag is the given one, or null for a tag no type has. */
    public static FundamentalsType fromTag(String tag) {
        for (FundamentalsType type : values()) {
            if (type.tag != null && type.tag.getTag().equals(tag)) {
                return type;
            }
        }
        return null;
    }

    /** The feature the sections belong to: the fundamental analysis. */
    public FeatureRule getFeature() {
        return FeatureCatalog.FundamentalAnalysis;
    }

    public String getFeatureKey() {
        return getFeature().getKey();
    }

    /** Whether the user holds the feature of the section; the sections dialog requests it otherwise. */
    public boolean isPermitted() {
        return AppContext.getInstance().isFeatureEnabled(getFeature());
    }

    /** The header the section is listed under: its kind's tag, or the fundamentals for the default sections. */
    public DescriptionTag getCategory() {
        return sectionType != null ? sectionType.tag() : TagConstants.FUNDAMENTALS;
    }

    /** A section is enabled when the user holds its feature and the type is available. */
    public boolean isEnabled() {
        return isPermitted() && isAvailable();
    }

    /** The type a request names, by its name in any case; null for a name no type has. */
    public static FundamentalsType parse(String name) {
        if (name == null) {
            return null;
        }
        for (FundamentalsType type : values()) {
            if (type.name().equalsIgnoreCase(name.trim())) {
                return type;
            }
        }
        return null;
    }

    /** The key under which a page of the window holds the type whose data it renders. */
    public static final String TYPE = "type";

    /**
     * The id of the model's event that tells this type's data arrived: 10-13 report data, 14 news,
     * 15 chart; 0 for a type whose data has no event.
     */
    public int getEventId() {
        switch (this) {
        case SNAPSHOT:
        case RATIOS:
        case EXTENDED:
            return 10;
        case DESCRIPTION:
            return 11;
        case EVENTS:
            return 12;
        case CONSENSUS:
            return 13;
        case NEWS:
            return 14;
        case CHART:
            return 15;
        default:
            return 0;
        }
    }

    /** The data a page of this type is drawn from: the summary page shows the snapshot. */
    public FundamentalsType getDataType() {
        return this == SUMMARY_TYPE ? SNAPSHOT : this;
    }

    /** The group whose renderer draws the type's data: SUMMARY, DETAILS or CHARTS; null for the live views. */
    public FundamentalsType getGroup() {
        switch (this) {
        case CONSENSUS:
            return SUMMARY;
        case SNAPSHOT:
        case DESCRIPTION:
        case EVENTS:
        case RATIOS:
        case EXTENDED:
        case SUMMARY_TYPE:
            return DETAILS;
        case CHART:
            return CHARTS;
        default:
            return null;
        }
    }

    /** The detail pages show the company's description text beside their own data. */
    public boolean needsDescription() {
        return getGroup() == DETAILS;
    }

    /** The live views (book, option trader, scanner, futures) are active only while they show. */
    public boolean isInteractive() {
        return this == MKT_DEPTH || this == MARKET_DEPTH || this == OPT_TRADER || this == SCANNER
                || this == FUTURES || this == FUTURES_EFP;
    }

    public boolean isAllowed() {
        return isEnabled();
    }

    /** The type's link in a page: its anchor is the type, whose name a "#name" link navigates to. */
    public FundamentalsType getLink() {
        return this;
    }

    public FundamentalsType getAnchor() {
        return this;
    }

    public String getName() {
        return name();
    }

    /** The type's title: its section tag's text, else the language key made from its name. */
    public String getTitle() {
        return tag != null ? tag.getText() : Language.get("Fundamentals_" + name());
    }

    /** The sections the type's page holds; none until a section list fills them. */
    private Section[] sections = new Section[0];

    public Section[] getSections() {
        return sections;
    }
}
