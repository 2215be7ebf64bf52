/*
 * Accepts an account entry only when it has a contract and the owning tab accepts that contract;
 * entries without a contract are rejected.
 */
package feature.optionhedger.write;

import app.portfolio.ContractParameter;

import jalrotor.AccountFilter;

class OrderFilter extends AccountFilter {

    final WriteOptionsTab owner;

    OrderFilter(WriteOptionsTab owner) {
        this.owner = owner;
    }

    @Override
    public boolean accept(ContractParameter contractParameter) {
        return contractParameter.getContract() != null ? owner.acceptsContract(contractParameter.getContract())
            : false;
    }
}
