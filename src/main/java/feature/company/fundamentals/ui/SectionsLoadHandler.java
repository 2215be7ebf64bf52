/*
 * Callback for the first section load: on success it registers the panel's change listener with
 * the manager and schedules a SectionsRefreshTask on the event thread; on failure it only logs an
 * error.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.ActiveSections;
import feature.company.fundamentals.FundamentalsSectionMgr;
import feature.company.fundamentals.SectionsCallback;

import javax.swing.SwingUtilities;

import jutils.StringUtils;

class SectionsLoadHandler implements SectionsCallback
{
    final FundamentalsSectionPanel panel;

    SectionsLoadHandler(FundamentalsSectionPanel sectionPanel)
    {
        this.panel = sectionPanel;
    }

    @Override
    public void sectionsLoaded(final ActiveSections sections)
    {
        // The listener is registered only here, so a failed load leaves the panel without a change
        // listener.
        panel.getFundamentals().addListener(FundamentalsSectionPanel.getSectionListenerOf(panel));
        SwingUtilities.invokeLater(new SectionsRefreshTask(this, sections));
    }

    @Override
    public void sectionsFailed(String message)
    {
        StringUtils.logError("FundamentalsSectionMgr: unable to retrieve ActiveSections"); //$NON-NLS-1$
    }
}
