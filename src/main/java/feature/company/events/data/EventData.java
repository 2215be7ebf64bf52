package feature.company.events.data;

public class EventData {
}
