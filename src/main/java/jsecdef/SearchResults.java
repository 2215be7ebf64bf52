package jsecdef;

public class SearchResults {
}
