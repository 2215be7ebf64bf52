/*
 * Listens for active-section changes and hands each new ActiveSections to a SectionsUpdateTask on
 * the Swing event thread, which stores the sections in the panel and rebuilds its table.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.ActiveSections;
import feature.company.fundamentals.ActiveSectionsListener;

import javax.swing.SwingUtilities;

class ActiveSectionsChangeHandler implements ActiveSectionsListener
{
    final FundamentalsSectionPanel panel;

    ActiveSectionsChangeHandler(FundamentalsSectionPanel fundamentalsConsensusConfigPanel)
    {
        this.panel = fundamentalsConsensusConfigPanel;
    }

    @Override
    public void activeSectionsChanged(final ActiveSections sections)
    {
        // invokeLater queues the update so that the panel's Swing table is only touched on the
        // event dispatch thread.
        SwingUtilities.invokeLater(new SectionsUpdateTask(this, sections));
    }
}
