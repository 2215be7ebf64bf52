/*
 * Callback interface that receives a namespace together with the access-level action applied to
 * it.
 */
package jclient.record;

public interface AccessLevelListener<T> {
    void onAccessLevelChanged(T namespace, IAccessLevelListener.Action value);
}
