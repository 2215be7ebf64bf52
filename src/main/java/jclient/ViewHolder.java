package jclient;

public class ViewHolder {

    private ViewContext viewContext;

    public ViewContext getViewContext() {
        return viewContext;
    }
}
