package feature.company.fundamentals;

public interface SelectionOkListener {
}
