/*
 * A marker interface declaring no methods, so any class may implement it.
 */
package feature.oats.dialog;

public interface TagListModel {
}
