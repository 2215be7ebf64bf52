package app.portfolio;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import jalrotor.SummaryFormat;
import jalrotor.def.AccountSpec;
import jalrotor.position.Account;

import jclient.AppContext;

import org.junit.jupiter.api.Test;

class MultiAccountPortfoliosTest {

    @Test
    void theCatalogKeepsEachAccountsPortfolioInStepWithTheCombinedOne() {
        new AppContext();
        MultiAccountPortfolios portfolios = new MultiAccountPortfolios();
        AccountPortfolio u1 = portfolios.getOrCreateAccount(new Account("U1"));
        PortfolioModel combined = new PortfolioModel(SummaryFormat.DEFAULT);
        combined.addPositionListener(portfolios.getCatalog());

        Position mine = new Position(new AccountSpec("U1"), 7);
        Position other = new Position(new AccountSpec("U2"), 8);
        combined.addPosition(mine);
        combined.addPosition(other);

        // the position of U1 goes to U1's portfolio, the same instance; U2 has no portfolio
        assertSame(mine, u1.getPositionForAccount(7, "U1"));
        assertNull(u1.getPositionForAccount(8, "U2"));
        assertNull(portfolios.getAccountById("U2"));

        // a change of a held position is passed on, not added twice
        mine.setPosition(3);
        combined.modifyPosition(mine);
        assertSame(mine, u1.getPositionForAccount(7, "U1"));
    }
}
