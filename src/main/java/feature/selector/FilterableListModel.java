package feature.selector;

public class FilterableListModel {
}
