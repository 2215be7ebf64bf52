/*
 * Process-wide holder of the current volatility plotting choices and of a panel type for each
 * series pane name. The plot mode and unit live in one immutable State that each setter replaces
 * whole, so current() always returns a matching pair even while another thread changes one of
 * them.
 */
package com.ib.nia.omed.model.control;

import com.ib.jolt.ref.Volatility;
import com.ib.nia.omed.view.seriesnav.SeriesContentPane;

import java.util.HashMap;
import java.util.Map;

/**
 * The navigator's view choices: what the volatility plots show, the volatility unit, and the
 * layout each series pane was last left in.
 */
public class ViewSettings {
    /** Implied volatility plotted per option, or against strikes. */
    public static enum IvMode {
        IV_OPTIONS_MODE, IV_STRIKES_MODE
    }

    /** The choices in force. */
    public static class State {
        private final IvMode plotMode;
        private final Volatility.VolUnit volUnit;

        State(IvMode plotMode, Volatility.VolUnit volUnit) {
            this.plotMode = plotMode;
            this.volUnit = volUnit;
        }

        public IvMode plotMode() {
            return plotMode;
        }

        public Volatility.VolUnit volUnit() {
            return volUnit;
        }
    }

    private static final ViewSettings INSTANCE = new ViewSettings();

    /**
     * Keyed by pane name; a later setPanelType for the same name replaces the type.
     */
    private final Map panelTypes = new HashMap();
    /**
     * Starts by plotting against strikes, with volatility per year.
     */
    private State current = new State(IvMode.IV_STRIKES_MODE, Volatility.VolUnit.PerYear);

    public static ViewSettings getInstance() {
        return INSTANCE;
    }

    public synchronized State current() {
        return current;
    }

    public synchronized void setPlotMode(IvMode mode) {
        current = new State(mode, current.volUnit());
    }

    public synchronized void setVolUnit(Volatility.VolUnit unit) {
        // Keeps the plot mode of the state in force at the moment of the call.
        current = new State(current.plotMode(), unit);
    }

    public synchronized SeriesContentPane.SeriesPanelType getPanelType(String paneName) {
        // Null for a pane name that was never set.
        return (SeriesContentPane.SeriesPanelType) panelTypes.get(paneName);
    }

    public synchronized void setPanelType(String paneName, SeriesContentPane.SeriesPanelType type) {
        panelTypes.put(paneName, type);
    }
}
