package lannovio;

import java.util.Set;

import jclient.Contract2;
import jclient.record.AccessLevelListener;

import trader.common.ChangeHandler;

/**
 * Follows the window's contract toolbar: when the user moves the toolbar to another contract,
 * the market depth window attaches that contract.
 */
class TargetMoveListener implements ChangeHandler
{
    public void handle(Contract2 contract, Set propertiesChanged, Set pricesChanged,
                       AccessLevelListener oldLevels, AccessLevelListener newLevels)
    {
        // The toolbar tells only of a contract other than the one shown; setEntry puts the
        // attached contract back on the toolbar, which then stays quiet.
        if (contract != null)
        {
            DeepBookWindow2.contextOf(window).attach(contract);
        }
    }

    TargetMoveListener(DeepBookWindow2 window)
    {
        this.window = window;
    }

    final DeepBookWindow2 window;
}
