/*
 * A test on one blotter row that decides whether it passes.
 */
package feature.blotter;

import jclient.RowContext;

public interface BlotterRowFilter2 {

	boolean accepts(RowContext row);
}
