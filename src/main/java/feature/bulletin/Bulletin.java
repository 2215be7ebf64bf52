package feature.bulletin;

/**
 * A bulletin as handed to a BulletinHandler: its type and title.
 */
public class Bulletin {
    private final int type;
    private final String title;

    public Bulletin(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
