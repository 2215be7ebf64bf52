package feature.description;

/**
 * How a description table is laid out.
 */
public enum DescriptionStyle {
    STANDARD
}
