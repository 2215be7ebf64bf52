/*
 * Runnable that converts only the first sec def of the list through the loader; SecDefLoader posts
 * it after checking the list is non-empty.
 */
package cybezo;

import jsecdef.SecDef;
import jsecdef.SecDefList;

class SecDefTask implements Runnable {
    final SecDefList secDefs;
    final SecDefLoader loader;

    SecDefTask(SecDefLoader loader, SecDefList secDefs) {
        super();
        this.loader = loader;
        this.secDefs = secDefs;
    }

    public void run() {
        SecDefLoader.invokeRequestContract(loader, (SecDef) secDefs.get(0));
    }
}
