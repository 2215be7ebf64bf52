package feature.date;

public class DateSelector {
}
