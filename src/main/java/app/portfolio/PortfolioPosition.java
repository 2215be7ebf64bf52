package app.portfolio;

import jclient.Contract2;

/**
 * A position as the risk navigator's trading side handles it: its contract and its size in whole
 * units (Position is the portfolio's one).
 */
public interface PortfolioPosition {
   int getSize();

   void setSize(double size);

   Contract2 getContract();
}
