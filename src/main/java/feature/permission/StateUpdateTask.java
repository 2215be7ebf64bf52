/*
 * Applies one derived permission state through the manager, using the contract, state holder,
 * manager and callback of the handler that created it, together with the listener it was given.
 */
package feature.permission;

class StateUpdateTask implements Runnable {

    final PermissionState state;

    final PermissionCallback listener;

    final PermissionStateHandler owner;

    StateUpdateTask(PermissionStateHandler owner, PermissionState state, PermissionCallback listener) {
        this.owner = owner;
        this.state = state;
        this.listener = listener;
    }

    public void run() {
        PermissionManager.applyState(owner.contract.getContractKey(),
                this.state, owner.state, owner.manager, this.listener, owner.callback);
    }
}
