package feature.integratedticket;

import javax.swing.JFrame;

public class TicketFrame extends JFrame {
}
