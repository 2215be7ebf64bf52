/*
 * Component listener that keeps the overlay check box beside the last tab of the activity view,
 * recomputing its place on every move or resize.
 */
package trader.option.gui;

import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ChainTabPositioner extends ComponentAdapter {

	final OptionTraderTab owner;

	ChainTabPositioner(OptionTraderTab owner)
	{
		this.owner = owner;
	}

	// place the check box next to the last tab
	private void repositionButton()
	{
        Rectangle r = OptionTraderTab.accessActivityView(this.owner).getBoundsAt(OptionTraderTab.accessActivityView(this.owner).getTabCount() - 1);
        
        int x = r.x + r.width + 20;
        // Centres the box on the tab vertically: a tab at y 4 and 24 high, with a box 16 high,
        // gives y = 4 + (24 - 16) / 2 = 8. The x position is 20 pixels past the tab's right edge.
        int y = r.y + ( r.height - OptionTraderTab.getOverlayCheckBox(this.owner).getHeight() ) / 2;
        OptionTraderTab.getOverlayCheckBox(this.owner).setLocation(x, y);
	}
	
	@Override
	public void componentMoved(ComponentEvent ce) {
		repositionButton();
    }

    @Override
	public void componentResized(ComponentEvent ce) {
		repositionButton();
    }
}
