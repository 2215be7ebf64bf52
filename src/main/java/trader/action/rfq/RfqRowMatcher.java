package trader.action.rfq;

import jclient.RowContext;

import trader.common.data.table.RowFilter;

/**
 * Matches the table row that belongs to the remover's row.
 */
class RfqRowMatcher implements RowFilter {
                final RfqRowRemover remover;

                RfqRowMatcher(final RfqRowRemover remover) {
                    this.remover = remover;
                }

                public boolean accept( RowContext row) {
                    // Reference equality: an equal but different row object does not match.
                    return row.appRow() == this.remover.row;
                }
            }
