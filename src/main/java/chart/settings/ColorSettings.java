package chart.settings;

/**
 * Color accessors that also keep the rest of a component readable on the color they set.
 */
public interface ColorSettings extends ColorAccessor {
}
