package trader.exercise;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.MarketData;

import jfix.OrderType;

import jsecdef.SecDef;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

import talrenex.ContractTrades;

/** The exercise window lists the option positions of the session's account, and only those. */
class ExerciseWindowTest {

    /** The account's book holds the contract, bought in quantity by an execution the session receives. */
    private static Contract2 hold(AppContext context, int conid, OrderType type, int quantity) {
        SecDef def = new SecDef();
        def.setConid(conid);
        def.setSymbol("IBM");
        def.setSecType(type);
        Contract2 contract = context.getContractLookup().toContract(def);
        ContractTrades trades = context.getPositionBooks().getPositionBook(context.getDefaultAccountSpec()).getOrCreatePosition(conid);
        trades.setMarketData(new MarketData(contract));
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(("35=8|17=E" + conid + "|11=7|37=7|1=DU1|6008=" + conid
                + "|55=IBM|54=1|32=" + quantity + "|31=2.5|150=F|60=20240105-14:30:01|").replace('|', FixMessage.SEPARATOR)));
        return contract;
    }

    @Test
    void refreshListsTheOptionPositions() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        context.setCurrentAccount("DU1");
        Contract2 option = hold(context, 11, OrderType.OPTION, 3);
        hold(context, 12, OrderType.STOCK, 100);
        hold(context, 13, OrderType.OPTION, 0);
        final ExerciseWindowManager manager = new ExerciseWindowManager(context);
        SwingUtilities.invokeAndWait(manager::showWindow);
        // the first refresh runs on the event thread after the window is made
        SwingUtilities.invokeAndWait(() -> { });
        final ExerciseWindow window = ExerciseWindowManager.windowOf(manager);
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(1, window.getOptionTable().getRowCount());
            assertEquals(option.getDescription(), window.getOptionTable().getValueAt(0, 0));
            assertEquals(3, window.getOptionTable().getValueAt(0, 1));
            // an exercise recorded from the window survives the next refresh of the positions
            trader.exercise.data.ExerciseDataModel model = window.getController().getDataModel();
            model.addExercise(2, (trader.exercise.data.SelectionData) model.getRows().get(0), model.getAccount());
            model.refresh(context.getPositionBooks());
            assertEquals(2.0, ((trader.exercise.data.SelectionData) model.getRows().get(0)).getQuantity());
            manager.disposeWindow(true);
        });
    }
}
