package solleza.update;

public class OptionVolumeUpdater {
}
