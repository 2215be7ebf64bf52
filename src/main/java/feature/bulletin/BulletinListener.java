package feature.bulletin;

/**
 * Told of each change of the bulletin service.
 */
public interface BulletinListener {
    void onUpdate(BulletinUpdate update);
}
