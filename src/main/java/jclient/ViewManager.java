package jclient;

/** Keeps the view the session shows now (null while none is shown). */
public class ViewManager {
    private ViewHolder currentView;

    public ViewHolder getCurrentView() {
        return currentView;
    }

    public void setCurrentView(ViewHolder currentView) {
        this.currentView = currentView;
    }
}
