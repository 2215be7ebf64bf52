package feature.bulletin;

public interface BulletinListener {
}
