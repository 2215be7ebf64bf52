/*
 * Ties a trigger to a contract: on trigger or cancel it notifies the app's trigger handler,
 * passing the contract and whether the condition holds when triggered, and then refreshes the
 * contract's view. It always asks to be retained.
 */
package jclient;

public class ECTriggerable extends Triggerable {
    private transient Contract2 ec;
    
    @Override
    public boolean shouldRetain(){
    	return true;
    }
    
    protected ECTriggerable() {
    	this( null);
    }
    
    protected ECTriggerable( Contract2 ec) {
        this.ec = ec;
    }
    
    public void setEc(Contract2 contract) {
    	ec = contract;
    }
    
	// Triggerable override
	@Override
	public final void onTrigger() {
		getApp().getTriggerHandler().triggered( ec, isConditionMet() );
		ec.getView().refresh();
	}

	//Triggerable override
	@Override
    public void onCancel() {
   		getApp().getTriggerHandler().cancelled();
    	ec.getView().refresh();
   	}
   	
    @Override
    public String toString() {
    	return "ECTriggerable: m_ec [" + ec.getDescription() + "] " + super.toString();
    }
    
}
