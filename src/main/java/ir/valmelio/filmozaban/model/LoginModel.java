/*
 * Carries the auth list of LoginModel$Login entries as its only field.
 */
package ir.valmelio.filmozaban.model;

import java.util.List;

public class LoginModel {
    public List<LoginModel$Login> auth;
}
