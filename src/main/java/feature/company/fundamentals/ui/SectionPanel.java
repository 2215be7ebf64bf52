package feature.company.fundamentals.ui;

import javax.swing.JComponent;
import javax.swing.JPanel;

import feature.company.fundamentals.logic.FundamentalsModel;
import feature.company.fundamentals.types.Section;

/** One of two summary sections shown side by side in the owner's summary. */
public class SectionPanel extends JPanel
{
    SectionPanel(JComponent owner, FundamentalsModel model, Section section)
    {
    }
}
