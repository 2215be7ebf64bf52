package feature.timesales;

public interface VolumeListener {
}
