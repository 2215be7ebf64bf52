package feature.company.fundamentals.ui;

import java.awt.Component;

public class SectionPanel extends Component
{
}
