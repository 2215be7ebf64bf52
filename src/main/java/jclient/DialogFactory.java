package jclient;

public class DialogFactory {

    /** A dialog's title with the session's title in front (as AppContext.formatTitle). */
    public String createTitle(obtator.veldaren.DialogTitle title) {
        return AppContext.getInstance().formatTitle(title.toString());
    }
}
