package trader.common.data;

import jalrotor.AccountSummary;

/**
 * Hears the positions of an account.
 */
public interface PositionListener
{
    void onPosition(AccountSummary position);

    void onCleared();
}
