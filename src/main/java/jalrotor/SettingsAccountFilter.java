package jalrotor;

import app.portfolio.ContractParameter;

import trader.common.TraderSettings;

/**
 * Keeps the positions of the account a trader window works for, as its settings name it; with no
 * account set it keeps every position.
 */
public class SettingsAccountFilter extends AccountFilter {
    private final TraderSettings settings;

    public SettingsAccountFilter(TraderSettings settings) {
        this.settings = settings;
    }

    @Override
    public boolean accept(ContractParameter contractParameter) {
        return settings.matchesAccount(contractParameter.getAccountId());
    }
}
