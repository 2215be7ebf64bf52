package belvalio;

public interface RssUserPatternRetriever {
}
