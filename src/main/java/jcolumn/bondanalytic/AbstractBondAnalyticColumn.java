package jcolumn.bondanalytic;

import javax.swing.SwingConstants;

import generictick.GenericTick;
import generictick.GenericTicks;

import jcolumn.BondColumn;
import jcolumn.GenericTickColumn;
import jcolumn.JtsThemes;

/**
 * Base for bond analytics columns; all of them report the BOND_ANALYTICS generic tick and show
 * numbers right-aligned.
 */
public abstract class AbstractBondAnalyticColumn extends BondColumn implements GenericTickColumn, JtsThemes
{
    // While non-zero, the bond columns skip their null checks.
    public static int guardFlag;
    public AbstractBondAnalyticColumn(int id, int tip) {
        super(id, tip);
        m_alignment = SwingConstants.RIGHT; //align numbers to the right
    }
    
    /**
     * A new one-element array is returned on each call.
     */
    public GenericTick[] getTickSources() {
        return new GenericTick[] {GenericTicks.BOND_ANALYTICS};
    }
}
