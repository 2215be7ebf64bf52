package feature.company.fundamentals;

/** What a section column shows: the section's name or its type. */
enum FundamentalsSectionsUtil$SectionColumnType {
    NAME, TYPE
}
