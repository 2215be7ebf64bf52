package feature.date;

public class DateFormatContext {
}
