package feature.bulletin;

public class BulletinFormatter {
}
