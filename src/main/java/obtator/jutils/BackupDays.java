package obtator.jutils;

public class BackupDays {
}
