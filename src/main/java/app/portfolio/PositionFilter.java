/*
 * Callback interface that decides, for each contract, whether to accept it.
 */
package app.portfolio;

import jclient.Contract2;

public interface PositionFilter {
	boolean accept(Contract2 ec);
}
