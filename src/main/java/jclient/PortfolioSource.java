/*
 * Declares an empty interface that requires no methods of its implementers.
 */
package jclient;

import jfix.PositionReport;

public interface PortfolioSource {

}
