package trader.action;

/**
 * passes the performed action to the listener
 *
 * @see jhelp.ActionObserver
 */
class ActionHolder implements jhelp.ActionRef {
    /**
     * Passed to the ActionObserver after a MethodAction runs; getTarget returns that action.
     */
    final MethodAction target;

    ActionHolder(MethodAction target) {
        this.target = target;
    }

    public Object getTarget() {
        return target;
    }
}
