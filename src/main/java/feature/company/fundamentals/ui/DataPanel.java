package feature.company.fundamentals.ui;

import javax.swing.JPanel;

/** The panel of one fundamentals section in the summary. */
public class DataPanel extends JPanel
{
}
