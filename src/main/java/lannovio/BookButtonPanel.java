/*
 * A panel holding the buy, sell and configure buttons of its owning book window, refilled from the
 * owner's actions on each rebuild.
 */
package lannovio;

import trader.common.BasePanel;
import trader.common.tag.DescriptionTag;

class BookButtonPanel extends BasePanel
{
    final DeepBookWindow2 owner;

    BookButtonPanel(final DeepBookWindow2 owner, final DescriptionTag descriptionTag) {
        super(descriptionTag);
        this.owner = owner;
    }
    
    @Override
    public void rebuild() {
        // Clearing first keeps repeated rebuilds from stacking duplicate buttons.
        this.removeAll();
        this.add(DeepBookWindow2.getBuyAction(this.owner).getButton());
        this.add(DeepBookWindow2.getSellAction(this.owner).getButton());
        this.add(DeepBookWindow2.getConfigureAction(this.owner).getButton());
        this.updateUI();
    }
}
