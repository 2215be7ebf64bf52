package jclient.record;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jclient.AppContext;
import jclient.Contract2;
import jclient.TopView;

import org.junit.jupiter.api.Test;

class DeepRecordHandlerTest {

    @Test
    void aContractCountsAsSubscribedForTheRegularViewOnlyWhileItsDeepBookIs() {
        new AppContext().setUserInfo(new obtator.jclient.login.UserInfo(".", "trader", false));
        Contract2 contract = new Contract2();
        contract.setExchange("SMART");
        assertFalse(DeepRecordHandler.isSubscribed(contract, TopView.REGULAR));

        contract.getDeepRecord().markSubscribed();
        assertTrue(DeepRecordHandler.isSubscribed(contract, TopView.REGULAR));
        assertFalse(DeepRecordHandler.isSubscribed(contract, TopView.NONE));
        // the frozen view asks the market data, not the deep book
        assertFalse(DeepRecordHandler.isSubscribed(contract, TopView.FROZEN));

        contract.getDeepRecord().markUnsubscribed();
        assertFalse(DeepRecordHandler.isSubscribed(contract, TopView.REGULAR));
    }
}
