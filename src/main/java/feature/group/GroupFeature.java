package feature.group;

public class GroupFeature {
}
