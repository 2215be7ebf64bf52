package feature.mdbuttons;

public class AbstractOverlineFeature {
}
