package cybezo.data.histogram;

public class DeferredSubscription {
}
