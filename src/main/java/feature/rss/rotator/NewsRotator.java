package feature.rss.rotator;

/** The news rotator's settings. */
public class NewsRotator {
    private boolean showSymbol;

    /** Whether each headline is led by its instrument's symbol. */
    public boolean isShowSymbol() {
        return showSymbol;
    }

    public void setShowSymbol(boolean showSymbol) {
        this.showSymbol = showSymbol;
    }
}
