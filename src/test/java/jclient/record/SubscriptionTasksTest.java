package jclient.record;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import jclient.AppContext;

import org.junit.jupiter.api.Test;

class SubscriptionTasksTest {

    @Test
    void subscribeAndUnsubscribeTasksCountEachKeyWithTheSession() {
        AppContext context = new AppContext();
        SubscriptionManager manager = new SubscriptionManager(context);
        List ibm = Arrays.asList(new String[] { "IBM" });

        new SubscribeTask(manager, ibm).run();
        new SubscribeListTask(manager, Arrays.asList(new String[] { "IBM", "MSFT" })).run();
        assertTrue(context.getSubscriber().isSubscribed("IBM"));
        assertTrue(context.getSubscriber().isSubscribed("MSFT"));

        new UnsubscribeTask(manager, ibm).run();
        assertTrue(context.getSubscriber().isSubscribed("IBM"));
        new UnsubscribeTask(manager, ibm).run();
        assertFalse(context.getSubscriber().isSubscribed("IBM"));
        assertTrue(context.getSubscriber().isSubscribed("MSFT"));
    }
}
