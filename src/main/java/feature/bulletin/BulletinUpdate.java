package feature.bulletin;

import jfix.RawBulletin;

/**
 * A change of the bulletin service: kind STATE when the navigation or blink state changed, kind
 * SHOWN when another bulletin (or none) is now the current one.
 */
public class BulletinUpdate {
    public static final int STATE = 1;
    public static final int SHOWN = 2;

    private final int kind;
    private final RawBulletin bulletin;

    public BulletinUpdate(int kind, RawBulletin bulletin) {
        this.kind = kind;
        this.bulletin = bulletin;
    }

    public int kind() {
        return kind;
    }

    public RawBulletin bulletin() {
        return bulletin;
    }
}
