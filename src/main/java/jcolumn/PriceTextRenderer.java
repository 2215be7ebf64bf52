package jcolumn;

import jclient.Contract2;

import jtable.basic.TextRenderer;

/**
 * Renderer of price cells. The column hands it the row's contract (updateEC) before the cell is
 * prepared; PriceLabelUI then paints the digits past the contract's decimal places smaller and
 * raised.
 */
public class PriceTextRenderer extends TextRenderer {
    public static final PriceTextRenderer INSTANCE = new PriceTextRenderer();

    /** -1: the text is painted plainly. */
    private int decimalPlaces = -1;

    @Override
    public void updateUI() {
        super.updateUI();
        setUI(new PriceLabelUI(this, null));
    }

    /**
     * Takes the decimal places of the contract whose price is painted next; with no contract or no
     * precision the text is painted plainly.
     */
    public void updateEC(Contract2 contract) {
        decimalPlaces = contract != null && contract.getPrecision() > 0 ? contract.getPrecision() : -1;
    }

    static int decimalPlaces(PriceTextRenderer renderer) {
        return renderer.decimalPlaces;
    }
}
