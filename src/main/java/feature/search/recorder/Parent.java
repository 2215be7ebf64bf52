package feature.search.recorder;

/**
 * One container a search row sits in, such as a tab: its kind and its title.
 */
public class Parent {
    private final String type;
    private final String title;

    public Parent(String type, String title) {
        this.type = type;
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
