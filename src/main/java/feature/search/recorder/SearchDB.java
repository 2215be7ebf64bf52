package feature.search.recorder;

public class SearchDB {
}
