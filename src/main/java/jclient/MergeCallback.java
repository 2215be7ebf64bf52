/*
 * Callbacks for a merge of book levels, one for each level changed, added or removed.
 */
package jclient;

public interface MergeCallback {
    void onChanged(lannovio.BookLevel existing, int oldIndex, lannovio.BookLevel incoming, int newIndex);
    void onAdded(int oldIndex, lannovio.BookLevel added, int pos);
    void onRemoved(lannovio.BookLevel removed, int pos);
}
