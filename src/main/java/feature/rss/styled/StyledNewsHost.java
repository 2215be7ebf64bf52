package feature.rss.styled;

/** Where a styled news view gets its articles: its loader. */
public class StyledNewsHost {
    final StyledNewsLoader loader;

    public StyledNewsHost(StyledNewsLoader loader) {
        this.loader = loader;
    }
}
