package obtator.teltelio;

public class ChallengeMessage {
}
