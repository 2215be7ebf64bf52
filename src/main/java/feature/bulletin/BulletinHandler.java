/*
 * Declares the single callback through which a handler receives a bulletin.
 */
package feature.bulletin;

public interface BulletinHandler {
    void onBulletin(Bulletin bulletin);
}
