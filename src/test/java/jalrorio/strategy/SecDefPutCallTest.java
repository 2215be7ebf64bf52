package jalrorio.strategy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;

import jfix.OrderType;
import jsecdef.SecDef;
import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;
import optionmodel.Expiry;

/** A definition answer (35=d) whose PutOrCall (201) is 1 gives a contract that counts as a call where the first commit reads its right, and shows as one. */
class SecDefPutCallTest {

    @Test
    void aCallsDefinitionGivesAContractTakenAsACall() throws Exception {
        AppContextTest.freshContext();
        String s = String.valueOf(FixMessage.SEPARATOR);
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage("35=d" + s + "55=IBM" + s + "167=OPT" + s
                + "200=20270115" + s + "202=150" + s + "201=1" + s + "207=SMART" + s + "15=USD" + s + "6008=9101" + s));
        Contract2 call = AppContext.getInstance().getContractCache().getContract(9101);
        SecDef stock = new SecDef();
        stock.setSecType(OrderType.STOCK);
        StrategyForm form = new StrategyForm(OrderType.OPTION, 2);
        // a stock with a call makes a synthetic put, not a synthetic call
        assertTrue(new SyntheticPutStrategy(form, 1).matchLegs(new SecDef[] {stock, call.getSecDef()}, new SecDef[2], new Expiry[1], new double[2]));
        assertFalse(new SyntheticCallStrategy(form, 2).matchLegs(new SecDef[] {stock, call.getSecDef()}, new SecDef[2], new Expiry[1], new double[2]));
        assertEquals("IBM 20270115 150.0 C SMART", call.getDescription(true));
    }
}
