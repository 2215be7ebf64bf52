/*
 * Checks the check-risk copy of the main portfolio that the PortfolioManager singleton keeps.
 * While CheckRiskFeature is off there is no copy; once it is on, the manager hands out one cached,
 * editable copy whose positions are separate instances with the same quantities. An edit through
 * editPosition changes or adds positions in the copy alone, and closeCheckRisk makes the next copy
 * start again from the main portfolio.
 */
package app.portfolio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import feature.selector.FeatureCatalog;

import jalrotor.SummaryFormat;

import jclient.AppContext;

import org.junit.jupiter.api.Test;

class CheckRiskPortfolioTest {

    @Test
    void theCheckRiskCopyIsMadeWithTheFeatureAndTakesEditsApartFromTheMainPortfolio() {
        AppContext app = new AppContext();
        PortfolioManager manager = PortfolioManager.getInstance();
        // The manager is a shared singleton, so any check-risk copy left by an earlier test is
        // closed first; a leftover copy could predate the position added below.
        manager.closeCheckRisk();
        PortfolioModel main = manager.getPortfolio();
        Position held = new Position(5, 100);
        main.addPosition(held);

        // no copy while the feature is off
        app.getFeatureManager().disable(FeatureCatalog.CheckRiskFeature);
        assertNull(manager.getClonedPortfolio());

        app.getFeatureManager().enable(FeatureCatalog.CheckRiskFeature);
        ManagedAccount copy = manager.getClonedPortfolio();
        assertNotNull(copy);
        assertSame(copy, manager.getClonedPortfolio());
        assertTrue(copy.isEditable());
        Position copied = copy.getPosition(5);
        assertNotSame(held, copied);
        assertEquals(100, copied.getPosition(), 0.0);

        // an edit of a held position changes the copy only; an edit of another contract adds it
        PortfolioModel edited = new PortfolioModel(SummaryFormat.DEFAULT);
        edited.addPosition(new Position(5, 1));
        edited.addPosition(new Position(6, 1));
        // Contracts 5 and 6 of the edited model both end up at quantity 40 in the copy, and the
        // held contract 5 also takes the average cost 12.5.
        manager.editPosition(edited, copy, 40f, 12.5f);
        assertSame(copied, copy.getPosition(5));
        assertEquals(40, copied.getPosition(), 0.0);
        assertEquals(12.5, copied.getAvgCost(), 0.0);
        assertEquals(40, copy.getPosition(6).getPosition(), 0.0);
        assertEquals(100, main.getPosition(5).getPosition(), 0.0);
        assertNull(main.getPosition(6));

        // once the check-risk window closes, the next copy starts from the main portfolio again
        manager.closeCheckRisk();
        assertEquals(100, manager.getClonedPortfolio().getPosition(5).getPosition(), 0.0);
    }
}
