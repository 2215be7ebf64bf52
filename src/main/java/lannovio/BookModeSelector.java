/*
 * A tool panel with two grouped radio buttons, Auction and Continuous. Each button gets a listener
 * built from this panel and the shared BookFlags. It starts with Auction selected and with hidden
 * entries excluded from the flags.
 */
package lannovio;

import java.awt.FlowLayout;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

import ji18n.Language;

import veldaren.ToolPanel;

public class BookModeSelector extends ToolPanel
{
    private final JRadioButton auctionButton;
    private final JRadioButton continuousButton;
    
    public BookModeSelector(final BookFlags bookFlags) {
        super();
        this.auctionButton = new JRadioButton(Language.get("Auction"));
        this.continuousButton = new JRadioButton(Language.get("Continuous"));
        this.auctionButton.addActionListener(new CollapseActionListener(this, bookFlags));
        this.continuousButton.addActionListener(new ExpandActionListener(this, bookFlags));
        this.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
        // The ButtonGroup makes the two buttons mutually exclusive, so exactly one stays selected
        // after the initial selection.
        final ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(this.auctionButton);
        buttonGroup.add(this.continuousButton);
        this.add(this.auctionButton);
        this.add(this.continuousButton);
        this.finishLayout();
        // Selecting a button in code fires no action event, so the matching flag is set directly
        // on the next line.
        this.auctionButton.setSelected(true);
        bookFlags.setIncludeHidden(false);
    }
    
}
