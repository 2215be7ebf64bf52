package feature.selector;

/**
 * A deferred call that hands a listener to its handler when run.
 */
class DeferredCall implements DeferredTask {
	final FeatureListener callback;
	final FeatureHandler owner;
	
	/**
	 * The listener is held until run, so the handler keeps a reference to it until then.
	 */
	DeferredCall(FeatureHandler _this, FeatureListener callback) {
		this.owner = _this;
        this.callback = callback;
    }
    
    public void run() {
    	// Running the task removes the listener from its owner.
    	owner.removeListener(callback);
    }
}
