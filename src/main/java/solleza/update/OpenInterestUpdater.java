package solleza.update;

public class OpenInterestUpdater {
}
