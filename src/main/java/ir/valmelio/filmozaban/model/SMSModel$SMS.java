/*
 * One sms entry holding message and connect strings, tied to the SMSModel passed in.
 */
package ir.valmelio.filmozaban.model;

public class SMSModel$SMS {
    public String message;
    public String connect;
    final SMSModel this$0;

    public SMSModel$SMS(SMSModel model) {
        this$0 = model;
    }
}
