package jalrotor;

import app.portfolio.ContractParameter;

import jalrotor.position.PositionAccount;

public class AccountFilter extends PositionAccount {
    /**
     * Whether the position is kept; the base filter keeps every one, subclasses narrow it.
     */
    public boolean accept(ContractParameter contractParameter) {
        return true;
    }
}
