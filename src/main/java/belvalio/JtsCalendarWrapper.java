package belvalio;

public class JtsCalendarWrapper {
}
