package belvalio;

/** What the integrated ticket keeps in its window configuration. */
public class IntegratedTicketContent extends AbstractContent {
}
