/*
 * Stacks a small Arial label above a field in a vertical BoxLayout. A null label becomes a
 * one-space JLabel, so rows without a caption still reserve a label line above their field.
 */
package trader.common.quote;

import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import trader.common.tag.TagLabel;

class LabeledField extends JPanel
{
      LabeledField( String label, JComponent field )
      {
         JLabel l = label == null ? new JLabel(" ") : new TagLabel( label );
         l.setFont( new Font( "Arial", Font.PLAIN, 11 ));
         // Left alignment makes the field line up with the label in the vertical box.
         field.setAlignmentX( JComponent.LEFT_ALIGNMENT );
         setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );
         add( l );
         add( field );
      }
}
