package feature.search.recorder;

public class SearchTextUtil {
}
