package feature.configure;

import trader.common.WindowSettings;

/**
 * The options a dialog of the session opens with. The configuration window passes none (null):
 * it keeps its own window settings.
 */
public class DialogOptions {

    public DialogOptions(WindowSettings settings) {
    }
}
