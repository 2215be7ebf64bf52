package talrenex;

import feature.clearing.ClearingSource;

/**
 * Clearing view of the execution a column text currently shows.
 */
class ExecClearingListener implements ClearingSource {
}
