package jalrotor;

public class Formats {
}
