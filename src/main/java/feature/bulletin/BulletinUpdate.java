package feature.bulletin;

public class BulletinUpdate {
}
