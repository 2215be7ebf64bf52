/*
 * Callback interface that receives each DataEvent through visit.
 */
package jclient.record;

import jclient.DataEvent;

public interface DataCallback {

    public void visit(DataEvent event);

}
