package feature.bulletin;

public interface BulletinHandler {
}
