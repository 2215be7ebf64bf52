package jclient.record;

import app.portfolio.ContractParameter;

import jalrotor.SummaryFormat;

import jclient.Contract2;
import jclient.TopView;

/**
 * The PnL of a record split over the primary (DEFAULT) and the away (AWAY) portfolio: each
 * portfolio's figure is the calculator's figure times that portfolio's share of the position.
 * Double.MAX_VALUE marks a figure that is not known (no calculator, no position, no PnL).
 */
public class ManagedAccount {

    private PnLCalculator calculator;
    private TopView view;

    public ManagedAccount(PnLCalculator calculator) {
        this.calculator = calculator;
    }

    /** Binds the calculator and the position view whose figures are split. */
    public void a(PnLCalculator calculator, TopView view) {
        this.calculator = calculator;
        this.view = view;
    }

    /** The frozen PnL of the DEFAULT portfolio. */
    public double a() {
        return share(SummaryFormat.DEFAULT, frozen());
    }

    /** The PnL value of the DEFAULT portfolio. */
    public double c() {
        return share(SummaryFormat.DEFAULT, value());
    }

    /** The raw PnL of the DEFAULT portfolio. */
    public double d() {
        return share(SummaryFormat.DEFAULT, raw());
    }

    /** The frozen PnL of the AWAY portfolio. */
    public double e() {
        return share(SummaryFormat.AWAY, frozen());
    }

    /** The PnL value of the AWAY portfolio. */
    public double g() {
        return share(SummaryFormat.AWAY, value());
    }

    /** The raw PnL of the AWAY portfolio. */
    public double h() {
        return share(SummaryFormat.AWAY, raw());
    }

    private double frozen() {
        return calculator == null ? Double.MAX_VALUE : calculator.computePnL(TopView.FROZEN);
    }

    private double value() {
        return calculator == null ? Double.MAX_VALUE : PnLCalculator.pnlFor(calculator, view);
    }

    private double raw() {
        return calculator == null ? Double.MAX_VALUE : calculator.computePnL(view);
    }

    private double position(SummaryFormat format) {
        Contract2 contract = PnLCalculator.dataOf(calculator).getContract();
        ContractParameter parameter = contract == null ? null : format.getDataSource().getPosition(contract.getId());
        return parameter != null && parameter.hasPosition() ? parameter.getPosition() : 0;
    }

    private double share(SummaryFormat format, double total) {
        if (total == Double.MAX_VALUE) return Double.MAX_VALUE;
        double own = position(format);
        if (own == 0) return Double.MAX_VALUE;
        double all = position(SummaryFormat.DEFAULT) + position(SummaryFormat.AWAY);
        return all == 0 ? Double.MAX_VALUE : total * own / all;
    }
}
