/*
 * Tag list model backed by its own ArString, which starts empty and is returned directly by
 * getTags. getTag always reports the default tag.
 */
package jalrotor;

import feature.oats.dialog.TagListModel;

import jutils.ArString;

import trader.common.tag.Tag;
import trader.common.tag.TagConstants;

class ArStringDialogModel implements TagListModel
{
   private final ArString tags = new ArString();
   final SummaryPanel owner;

   ArStringDialogModel(SummaryPanel panel)
   {
      owner = panel;
   }

   public ArString getTags()
   {
      return tags;
   }

   public Tag getTag()
   {
      return TagConstants.DEFAULT_TAG;
   }
}
