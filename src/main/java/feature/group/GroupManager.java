package feature.group;

public class GroupManager {
}
