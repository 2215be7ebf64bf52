package feature.description;

import feature.yieldoptimizer.OptimizerContent;

import jfix.ConidExchangePair;

import jutils.ToggleMenuItem;

/**
 * The saved content of the description window: the contract shown (its pair), the state of the
 * window's toggle and the position of its splitter.
 */
public class DescriptionWindowContent extends OptimizerContent {
    private ConidExchangePair pair;
    private boolean toggleSelected;
    private int splitPosition = -1;

    public ConidExchangePair getPair() {
        return pair;
    }

    public void setPair(ConidExchangePair pair) {
        this.pair = pair;
    }

    /** Gives the toggle the state stored here. */
    public void restoreToggle(ToggleMenuItem toggle) {
        toggle.setSelected(toggleSelected);
    }

    /** Keeps the toggle's state. */
    public void storeToggle(ToggleMenuItem toggle) {
        toggleSelected = toggle.isSelected();
    }

    public void setSplitPosition(int splitPosition) {
        this.splitPosition = splitPosition;
    }
}
