package feature.company.fundamentals;

/** Told when the list of active fundamentals sections changes. */
public interface ActiveSectionsListener {
    void activeSectionsChanged(ActiveSections sections);
}
