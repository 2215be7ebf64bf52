/*
 * Portfolio named Away Portfolio that keeps its own PositionParameter entries keyed by conid, on
 * top of whatever the base model holds. Incoming positions pass through applyPosition, from
 * closePositionAmount or loadPositions. A known conid has its stored object updated in place and
 * goes to modifyPosition with the old quantity. A new conid goes to addPosition with no prior
 * quantity. Both record the quantity in valuesById and fire a PositionChangeEvent unless
 * classifyChange returns s_UNKNOWN. size adds these entries to the base model's count.
 */
package app.portfolio;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jalrotor.SummaryFormat;

import jfix.PositionList;

import jutils.StringUtils;

import portfolio.PortfolioChangeEvent;
import portfolio.PositionChangeEvent;

public class AwayPortfolio extends PortfolioModel {

    public static final String AWAY_PORTFOLIO_NAME = "Away Portfolio";
    /**
     * Conid to stored PositionParameter; an entry is put only once per conid and is afterwards
     * changed in place.
     */
    private final Map positionsById;
    /**
     * Conid to last recorded quantity: getQuantity when added, getCurrentQuantity after each
     * modification.
     */
    private final Map valuesById;
    
    public AwayPortfolio() {
        super( SummaryFormat.AWAY);
        this.positionsById = new HashMap();
        this.valuesById = new HashMap();
    }

    @Override
    public double closePositionAmount( Position p) {
        // Returns the quantity held before this update, or 0.0 for a conid seen for the first
        // time.
        if (p instanceof PositionParameter) {
            return applyPosition( (PositionParameter)p);
        } else {
            return super.closePositionAmount( p);
        }
    }
    
    @Override
    public void loadPositions ( PositionList positions) {
        boolean syncCompute=ContractParameter.FALSE_FLAG;
        List positionsList = positions.getPositions();
        Iterator iterator;
        // Every element is cast to ContractParameter, so any other type throws ClassCastException;
        // PositionParameter elements are merged here and each element is also handed to the base
        // closePositionAmount.
        for (iterator = positionsList.iterator(); ! syncCompute &&iterator.hasNext(); ) {
            ContractParameter cp = (ContractParameter)iterator.next();
            if (cp instanceof PositionParameter) {
                applyPosition((PositionParameter)cp);
            }
            super.closePositionAmount((Position) cp);
        }
    }
    
    @Override
    public int size() {
        return positionsById.size() + super.size();
    }

    @Override
    public String getName() {
        return AWAY_PORTFOLIO_NAME;
    }
    
    private double applyPosition(PositionParameter position)
    {
        PositionParameter oldPosition = (PositionParameter)positionsById.get( position.getConid());
        if( oldPosition != null)
        {
            // Read before update, because update changes this same stored object.
            double oldQuantity = oldPosition.getQuantity();
            // Updating in place keeps the reference in positionsById, which modifyPosition checks
            // by identity.
            oldPosition.update( position);

            modifyPosition( oldPosition, oldQuantity);
            return oldQuantity;
        }
        else
        {
            addPosition( position);
            return 0.0D;
        }
    }

    
    private void addPosition(PositionParameter position) {
        
        // A duplicate conid is logged and ignored, leaving the stored position and its value
        // unchanged.
        if (positionsById.containsKey( position.getConid()))
        {
            StringUtils.error("Position with conid: " +
                    position.getConid() +  " already exists");
            return;
        }

        positionsById.put(position.getConid(), position);
        
        valuesById.put(position.getConid(), position.getQuantity());

        // A new position is classified with Integer.MIN_VALUE as its old quantity.
        PortfolioChangeEvent.EventType eventType = classifyChange( Integer.MIN_VALUE, position.getQuantity());
        if( eventType != PortfolioChangeEvent.EventType.s_UNKNOWN) {
            fireEvent( new PositionChangeEvent( this, eventType, position));
        }
    }
    
    private void modifyPosition( PositionParameter position, double oldQuantity) {
        // ought to be correct reference
        if( positionsById.get( position.getConid()) != position) {
            // Compared by identity, so a different object with the same conid, or a missing entry,
            // throws here.
            throw new IllegalArgumentException( 
                    "position " + position + " is not in portfolio when being modified");
        }

        // The current quantity, not getQuantity, is what gets recorded and compared after an
        // update.
        double newQuantity = position.getCurrentQuantity();
        valuesById.put(position.getConid(), newQuantity);

        PortfolioChangeEvent.EventType eventType = classifyChange( oldQuantity, newQuantity);
        if( eventType != PortfolioChangeEvent.EventType.s_UNKNOWN) {
            fireEvent( new PositionChangeEvent( this, eventType, position, oldQuantity));
        }
    }
}
