/*
 * One entry of the auth list, with id, name, phonenumber, samePassword, code and msg strings,
 * linked to its LoginModel.
 */
package ir.valmelio.filmozaban.model;

public class LoginModel$Login {
    public String id;
    public String name;
    public String phonenumber;
    public String samePassword;
    public String code;
    public String msg;
    final LoginModel this$0;

    public LoginModel$Login(LoginModel model) {
        this$0 = model;
    }
}
