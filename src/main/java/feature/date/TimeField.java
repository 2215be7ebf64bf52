package feature.date;

public class TimeField {
    public TimeField(String arg0) {
    }
}
