package jalrotor.portfolio;

public class BuildFlags {
}
