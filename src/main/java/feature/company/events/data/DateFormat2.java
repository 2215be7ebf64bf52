package feature.company.events.data;

public class DateFormat2 {
}
