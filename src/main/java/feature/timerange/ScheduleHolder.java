package feature.timerange;

public class ScheduleHolder {
}
