package jsecdef;

/** The credit ratings of a bond. */
public class RatingInfo {
    private final String moodysRating;

    public RatingInfo(String moodysRating) {
        this.moodysRating = moodysRating;
    }

    public String getMoodysRating() {
        return moodysRating;
    }
}
