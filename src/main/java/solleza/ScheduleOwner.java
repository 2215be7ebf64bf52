package solleza;

public class ScheduleOwner {
}
