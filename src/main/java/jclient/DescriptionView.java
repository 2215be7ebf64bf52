package jclient;

/** A view that runs one action when its description starts loading (state 0) and another when it is done (state 3). */
public class DescriptionView {
    private final Runnable startAction;
    private final Runnable finishAction;

    public DescriptionView(Runnable startAction, Runnable finishAction) {
        this.startAction = startAction;
        this.finishAction = finishAction;
    }

    /** What hears the description's states for this view. */
    public feature.description.DescriptionStateListener getStateListener() {
        return new DescriptionListener(this);
    }

    static Runnable startAction(DescriptionView view) {
        return view.startAction;
    }

    static Runnable finishAction(DescriptionView view) {
        return view.finishAction;
    }
}
