package feature.company.fundamentals;

/** Told when the fundamentals sections are loaded, or why they could not be. */
public interface SectionsCallback {
    void sectionsLoaded(ActiveSections sections);

    void sectionsFailed(String message);
}
