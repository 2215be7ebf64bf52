package feature.company.fundamentals;

import jutils.StringUtils;

/** On the dialog's OK: once the manager's sections are at hand, the ticked rows become the active sections. */
public class SectionsUpdateHandler implements SectionsCallback {
    private final FundamentalsSectionDialog dialog;

    public SectionsUpdateHandler(FundamentalsSectionDialog dialog) {
        this.dialog = dialog;
    }

    public void sectionsLoaded(ActiveSections sections) {
        FundamentalsSectionDialog.applyTo(dialog, sections);
    }

    public void sectionsFailed(String message) {
        StringUtils.logError("FundamentalsSectionDialog: unable to retrieve ActiveSections " + message);
    }
}
