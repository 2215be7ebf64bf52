package feature.group;

public interface GroupListener {
}
