package jalrotor;

/**
 * The account a table shows: its id, and whether its data has been loaded. DEFAULT stands for no
 * particular account.
 */
public class Account {
    public static final Account DEFAULT = new Account(null);

    private final String id;
    private boolean loaded;

    public Account(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean equals(Object o) {
        if (!(o instanceof Account)) {
            return false;
        }
        String other = ((Account) o).id;
        return id == null ? other == null : id.equals(other);
    }

    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public String toString() {
        return id == null ? "" : id;
    }
}
