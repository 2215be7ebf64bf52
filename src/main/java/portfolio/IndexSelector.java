package portfolio;

public class IndexSelector {
}
