package pelbetec;

public class SetAlarmAction {
}
