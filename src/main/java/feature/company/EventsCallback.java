package feature.company;

public interface EventsCallback {
}
