/*
 * An empty interface that declares no methods for its implementers.
 */
package feature.optionhedger;

public interface OptionRow {
}
