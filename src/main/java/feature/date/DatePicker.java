package feature.date;

public class DatePicker {
}
