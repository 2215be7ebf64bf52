package obtator.jconnection;

public class MessageDispatcher {
   public MessageDispatcher(String arg0, Object arg1) {
   }
}
