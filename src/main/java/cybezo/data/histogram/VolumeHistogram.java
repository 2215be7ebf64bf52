package cybezo.data.histogram;

public class VolumeHistogram {
}
