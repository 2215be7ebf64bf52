package feature.search.local;

public class SearchFilter {
}
