package jsecdef;

public class SearchResult {
}
