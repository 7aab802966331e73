/*
 * Carries the sms list of SMSModel$SMS entries as its only field.
 */
package ir.valmelio.filmozaban.model;

import java.util.List;

public class SMSModel {
    public List<SMSModel$SMS> sms;
}
