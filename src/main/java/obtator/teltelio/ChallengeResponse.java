package obtator.teltelio;

public class ChallengeResponse {
}
