package feature.bulletin;

public class BulletinManager {
}
