package feature.company.ratios;

/** The ratios the fundamentals summary lists, in the order it shows them. */
public enum RatioType {
    SUMMARY_FIRST, SUMMARY_SECOND, SUMMARY_THIRD, SUMMARY_FOURTH, SUMMARY_FIFTH, SUMMARY_SIXTH,
    SUMMARY_SEVENTH, SUMMARY_EIGHTH, SUMMARY_NINTH
}
