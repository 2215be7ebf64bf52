/*
 * Declares a public interface that adds no methods or constants.
 */
package chart.settings;

public interface ColorItemHolder {
}
