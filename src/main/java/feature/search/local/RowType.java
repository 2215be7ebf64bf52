package feature.search.local;

/**
 * What a row of the settings search index stands for.
 */
public enum RowType {
    SECTION,
    FEATURE,
    SETTING
}
