package solleza.delayed;

import solleza.xml.Query;
import solleza.xml.QueryError;

import java.awt.Window;

/*****************************************************************************
 PUBLIC INTERFACE
*****************************************************************************/
public interface DelayedQueryHandler
{

  //------------
  void onQueryFailed          (Query query, QueryError error);


  //------------
  void onQueryFailed          (Query query, QueryError error, boolean override);

  //------------
  Window getWindow();

}
