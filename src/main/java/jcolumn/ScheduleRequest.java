package jcolumn;

public class ScheduleRequest {
}
