/*
 * Lays out the order form's quantity label and field, an optional customer checkbox, and the
 * form's lower panel at fixed XY positions. It reads and writes these widgets through the owning
 * form's static accessors.
 */
package veldaren;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import ji18n.Language;

/** Quantity selection panel.
 * @see OrderEntryForm */
class QuantityPanel extends JPanel
{
    /** Containing form. */
    final OrderEntryForm owner;

    /** Contructor.
     * @param owner Containing form. */        
    QuantityPanel( OrderEntryForm owner) {
        this.owner = owner;
        setBorder( BorderFactory.createEtchedBorder());
        // XYLayout places each child at the absolute coordinates given in its constraints.
        setLayout( new XYLayout());

        OrderEntryForm.getQuantityLabel( owner).setText(
            Language.get("Quantity") + ":");
        add( OrderEntryForm.getQuantityLabel( owner),
                          new XYConstraints( 8, 12, 99, 25));
        
        add( OrderEntryForm.getQuantityField( owner),
             new XYConstraints( 130,
                      12,
                      OrderEntryForm.getFieldWidth(),
                      OrderEntryForm.getFieldHeight()));
        // Only when the config asks for it is the checkbox created and stored back on the form,
        // and it starts disabled.
        if (OrderEntryForm.getConfig( owner).showCustomerCheckBox())
        {
            OrderEntryForm.setCustomerCheckBox( owner, new JCheckBox(
                      Language.get( "IB_Customer")));
            add( OrderEntryForm.getCustomerCheckBox( owner),
                 new XYConstraints( 4, 48, -1, -1));
            // With the checkbox present the offset becomes 40, so the lower panel starts at y 80,
            // below the checkbox at y 48.
            OrderEntryForm.setVerticalOffset( owner, 40);
             
            OrderEntryForm.getCustomerCheckBox( owner).
                 setEnabled( false);
        }

        // The lower panel's top is always the form's vertical offset plus 40.
        add( OrderEntryForm.getLowerPanel( owner),
             new XYConstraints
                     ( 0, OrderEntryForm.getVerticalOffset( owner) + 40, -1, -1));
    }
}
/*EOF*/
