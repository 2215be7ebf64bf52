package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class ChangedObservableTest {

    @Test
    void everyNotificationReachesTheObservers() {
        ChangedObservable observers = new ChangedObservable();
        AtomicInteger told = new AtomicInteger();
        observers.addObserver((o, arg) -> told.incrementAndGet());
        observers.notifyObservers();
        observers.notifyObservers();
        assertEquals(2, told.get());
    }
}
