package ir.valmelio.filmozaban.a;

import c.b.f;
import c.b.t;
import c.h;

import ir.valmelio.filmozaban.model.ActionModel;
import ir.valmelio.filmozaban.model.HelpModel;
import ir.valmelio.filmozaban.model.InfoModel;
import ir.valmelio.filmozaban.model.LoginModel;
import ir.valmelio.filmozaban.model.MainVideoModel;
import ir.valmelio.filmozaban.model.SMSModel;
import ir.valmelio.filmozaban.model.VideoModel;

public interface ApiService {

    @f(a = "authenticationSMS/")
    h<SMSModel> requestSms(@t(a = "phonenumber") String phone);

    @f(a = "authenticationPass/")
    h<LoginModel> login(@t(a = "phonenumber") String phone, @t(a = "pass") String pass);

    @f(a = "showdata/")
    h<VideoModel>getShowData(@t(a = "uid") String uid, @t(a = "id") String id, @t(a = "t") String t);

    @f(a = "data/")
    h<VideoModel> getCategoryVideos(@t(a = "uid") String uid, @t(a = "cat") String cat,
                                @t(a = "lmt") String lmt, @t(a = "pg") String pg);

    @f(a = "data/")
    h<VideoModel> getSortedCategoryVideos(@t(a = "uid") String uid, @t(a = "cat") String cat,
                                    @t(a = "s") String s, @t(a = "lmt") String lmt, @t(a = "pg") String pg);

    @f(a = "mdata/")
    h<MainVideoModel> getMainVideos(@t(a = "uid") String uid);

    @f(a = "data/")
    h<VideoModel> getVideoById(@t(a = "uid") String uid, @t(a = "id") String id);

    @f(a = "wdata/")
    h<VideoModel> getWishlist(@t(a = "uid") String uid);

    @f(a = "updatedata/")
    h<ActionModel> updateView(@t(a = "uid") String uid, @t(a = "viewid") String viewid);

    @f(a = "updatedata/")
    h<ActionModel> updateLike(@t(a = "uid") String uid, @t(a = "likeid") String likeid);

    @f(a = "updatedata/")
    h<ActionModel> updateWishlist(@t(a = "uid") String uid, @t(a = "wishlistid") String wishlistid);

    @f(a = "authenticationExit/")
    h<ActionModel> logout(@t(a = "uid") String uid, @t(a = "phonenumber") String phonenumber);

    @f(a = "authenticationPlay/")
    h<ActionModel> authenticatePlay(@t(a = "uid") String uid, @t(a = "phonenumber") String phonenumber);

    @f(a = "authenticationCharging/")
    h<ActionModel> authenticateCharging(@t(a = "uid") String uid, @t(a = "phonenumber") String phonenumber);

    @f(a = "help/")
    h<HelpModel> getHelp(@t(a = "uid") String uid, @t(a = "phonenumber") String phonenumber);

    @f(a = "contact/")
    h<InfoModel> getContact(@t(a = "uid") String uid, @t(a = "phonenumber") String phonenumber);

    @f(a = "about/")
    h<InfoModel> getAbout(@t(a = "uid") String uid, @t(a = "phonenumber") String phonenumber);
}
