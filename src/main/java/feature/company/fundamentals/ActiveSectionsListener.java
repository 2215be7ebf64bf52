package feature.company.fundamentals;

public interface ActiveSectionsListener {
}
