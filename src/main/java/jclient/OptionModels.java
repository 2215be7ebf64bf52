package jclient;

import jutils.StringUtils;

import optionmodel.ModelException;
import optionmodel.OptionModel;

/** What the session's option models give the tables: the greeks of the positions rows hold. */
public class OptionModels {
    private final GreekTexts greekTexts = new GreekTexts();

    public GreekTexts greekTexts() {
        return greekTexts;
    }

    /**
     * A position's greek as text: the option model's greek times the position and the contract's
     * multiplier; null while the row's contract has no model, no position, or its model cannot
     * give the greek.
     */
    public static class GreekTexts {
        private static final int DELTA = 0;
        private static final int GAMMA = 1;
        private static final int THETA = 2;
        private static final int VEGA = 3;

        public String deltaPosition(RowContext row) {
            return position(row, DELTA);
        }

        public String gammaPosition(RowContext row) {
            return position(row, GAMMA);
        }

        public String thetaPosition(RowContext row) {
            return position(row, THETA);
        }

        public String vegaPosition(RowContext row) {
            return position(row, VEGA);
        }

        private static String position(RowContext row, int greek) {
            Contract2 contract = row == null ? null : row.getSnapshot();
            if (contract == null || !(contract.getOptionModel() instanceof OptionModel))
                return null;
            double position = positionOf(row, contract);
            if (position == 0)
                return null;
            OptionModel model = (OptionModel) contract.getOptionModel();
            try {
                double value = greek == DELTA ? model.getDelta() : greek == GAMMA ? model.getGamma()
                        : greek == THETA ? model.getTheta() : model.getVega();
                return StringUtils.formatNumber(value * position * contract.multiplier());
            } catch (ModelException e) {
                return null;
            }
        }

        /** The row's position in the contract, as the book of the row's account (else the session's) holds it; 0 without one. */
        private static double positionOf(RowContext row, Contract2 contract) {
            if (row.getPositionData() == null)
                return 0;
            AppContext app = AppContext.getInstance();
            jalrotor.def.AccountSpec spec = row.getAccountSpec();
            double total = app.getPositionBooks().getPositionBook(spec != null ? spec : app.getDefaultAccountSpec())
                    .getPositionTotal(contract.getConid());
            return MarketData.isValid(total) ? total : 0;
        }
    }
}
