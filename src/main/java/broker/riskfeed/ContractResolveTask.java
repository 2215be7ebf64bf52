/*
 * Resolves one contract for the owning RiskPositionManager. When no position exists yet for the
 * id, it builds one from the Contract2 and enqueues it with the scheduler. It then either reports
 * failure or rejects the position (missing contract, expired contract, unknown asset type, no
 * provider), or registers its dependencies and queues it for resolution. When a position already
 * exists and its id is in the resolved map, it refreshes the contract parameters from the account
 * and adds the position to the scheduler.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;

import app.portfolio.ProviderData;

import jclient.Contract2;

import jutils.StringUtils;

class ContractResolveTask implements Runnable {

    final RiskPositionManager owner;
    final ContractID contractId;
    final Contract2 position;

    ContractResolveTask(RiskPositionManager owner, ContractID id, Contract2 contract) {
        this.owner = owner;
        this.contractId = id;
        this.position = contract;
    }

    public void run() {
        // The cast assumes every stored value is a RiskPosition2; a null result means no position
        // has been created for this contract yet.
        RiskPosition2 state = (RiskPosition2) owner.getPositionsById().get(contractId);

        if (state == null) {
            try {
                if (position == null) {
                    // A null contract leaves nothing to build from, so a failure is reported with
                    // the account name and no state is created.
                    owner.getScheduler().reportFailure(contractId, "noEC", owner.getAccount().getName());
                    return;
                }
                ContractRisk risk = owner.createRisk(position);
                state = owner.createPositionStatic(risk);
                if (state == null) {
                    StringUtils.logError("Can't create position: " + position.getConid() + " " + owner.getAccount().getName());
                    return;
                }
                // The state is enqueued before the expiry and asset checks, so those later
                // failures and rejections act on a state the scheduler already holds.
                owner.getScheduler().enqueue(state);
                if (position.isExpired()) {
                    owner.getScheduler().reportFailure(contractId, "expired", owner.getAccount().getName());
                    return;
                }

                ia.riskfeed.Position walk = (ia.riskfeed.Position) risk.getContractParameter();
                risk.getContractParameter().getAssetType();
                boolean supported = true;
                // reject unknown asset types
                for (; walk != null; walk = walk.getParent()) {
                    Contract.AssetType assetType = walk.getAssetType();
                    if (Contract.AssetType.UNKNOWNDERV.equals(assetType) || Contract.AssetType.UNKNOWN.equals(assetType)) {
                        supported = false;
                        break;
                    }
                }

                if (!supported) {
                    owner.getScheduler().rejectPosition(state, "asset not supported");
                    return;
                }

                owner.registerDependencyStatic(state);
            }
            catch (UnsupportedAssetException | MissingPositionException | IllegalArgumentException e) {
                StringUtils.logError("RiskPosition " + contractId + " not generated: " + e.getMessage());
                return;
            }
            // A contract already in the resolved map is not checked for a provider or queued
            // again.
            if (owner.getResolvedMap().get(this.contractId) != null) return;
            if (!ProviderData.hasProvider(position)) {
                owner.getScheduler().rejectPosition(state, "Unsupported Set type");
                return;
            }

            // stop the dependency check back-off timer before queueing the position
            if (owner.getBackoffMs() > 60000) {
                StringUtils.log("Stop dependencyCheckBackTimer before checking");
                owner.cancelCheckStatic();
            }
            owner.queueResolveStatic(state);
            return;
        }

        // For an existing state, only ids in the resolved map are refreshed and added; any other
        // id is left untouched.
        if (!owner.getResolvedMap().containsKey(contractId)) return;
        StringUtils.log(owner.getAccount().getName() +
                ": Add resolved Position " + this.contractId);
        // Contract parameters are refreshed from the account's current position for this conid
        // before the state is handed to the scheduler.
        owner.onContractParamUpdate(contractId, owner.getAccount().getPosition(contractId.getConid()));
        owner.getScheduler().add(state);
    }
}
