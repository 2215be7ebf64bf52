/*
 * Value holder that can also be asked to refresh itself.
 */
package jcolumn;

public interface PercentToggleColumn extends ValueHolder {
    void refresh();
}
