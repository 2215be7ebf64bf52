/*
 * Keeps the view context given at construction and hands it back unchanged through getViewContext.
 */
package jclient;

public class ViewHolder {

    private ViewContext viewContext;

    public ViewHolder(ViewContext viewContext) {
        this.viewContext = viewContext;
    }

    public ViewContext getViewContext() {
        return viewContext;
    }
}
