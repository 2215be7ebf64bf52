package feature.company.fundamentals.logic;

public enum FilterItem {
}
