/*
 * Exercises SimulationMgr's helpers. One test registers its simulations and filters them through
 * ActionTableModel by text. Another feeds top-of-book quotes from a semicolon-separated parameter
 * string into a contract's market data, then moves and clears them. A third loads scanner
 * parameters from a file path. The top data test starts from a fresh AppContext, because sending
 * quotes needs one.
 */
package pelbetec.privatehk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jccp.DeepDataMessage;
import jccp.MarketDataType;
import jccp.OrderPrice;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.QuoteDispatcher;

class SimulationRulesTest {

    @Test
    void theFilterNarrowsTheActionsByTheirTextInAnyCaseAndEmptyRestoresThem() {
        SimulationMgr mgr = new SimulationMgr();
        mgr.registerSimulations();
        ActionTableModel model = new ActionTableModel(mgr);
        // 78 is the number of actions registerSimulations adds; the same count must come back once
        // the filter is emptied.
        assertEquals(78, model.getRowCount());
        // An upper-case filter still finds the mixed-case "Simulate Top Data Quotes", so matching
        // ignores case; five actions contain that text.
        model.setFilter("TOP DATA");
        assertEquals(5, model.getRowCount());
        assertEquals("Simulate Top Data Quotes", model.getValueAt(0, 0));
        model.setFilter("");
        assertEquals(78, model.getRowCount());
    }

    @Test
    void topDataParametersAreFourWholeNumbersOnTheTick() throws Exception {
        AppContextTest.freshContext();
        Contract2 contract = new Contract2();
        contract.getMarketData().setMinTick(0.01);
        // Refused cases: a null contract, only three fields, and a field that is not a whole
        // number. Each returns false.
        assertFalse(SimulationMgr.sendTopDataWithParams(null, "1;2;3;4"));
        assertFalse(SimulationMgr.sendTopDataWithParams(contract, "1;2;3"));
        assertFalse(SimulationMgr.sendTopDataWithParams(contract, "1;2;x;4"));
        // With the 0.01 tick, 2000 ticks give the bid 20.0 and 2010 ticks give the ask 20.1, as
        // the next two assertions check.
        assertTrue(SimulationMgr.sendTopDataWithParams(contract, "10;2000;2010;40"));
        assertEquals(20.0, contract.getMarketData().getBidPrice(), 1e-9);
        assertEquals(20.1, contract.getMarketData().getAskPrice(), 1e-9);
        // a mode 0 value moves the price it has by that many ticks; the bid side stays
        DeepDataMessage move = new DeepDataMessage(contract, MarketDataType.TOP);
        // A mode 0 price of 5 moves the current ask by 5 ticks: 20.1 + 5 × 0.01 = 20.15.
        move.setAskPrice(new OrderPrice(0, 5));
        new QuoteDispatcher().dispatch(move);
        assertEquals(20.15, contract.getMarketData().getAskPrice(), 1e-9);
        assertEquals(20.0, contract.getMarketData().getBidPrice(), 1e-9);
        // Clearing zeroes the ask but leaves the bid at 20.0, as the assertions after it show.
        SimulationMgr.clearTopData(contract);
        assertEquals(0.0, contract.getMarketData().getAskPrice(), 1e-9);
        assertEquals(20.0, contract.getMarketData().getBidPrice(), 1e-9);
    }

    @Test
    void scannerParametersComeOnlyFromAFileThatIsThere() {
        // Both an empty path and a path to no existing file return false.
        assertFalse(SimulationMgr.loadScanParamsFile(""));
        assertFalse(SimulationMgr.loadScanParamsFile("/no/such/scanner.xml"));
    }
}
