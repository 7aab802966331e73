/*
 * Declares the server endpoints as Retrofit GET calls, each returning a Call whose body Gson turns
 * into the named model class. Every argument is sent as a URL query parameter, and the paths are
 * relative to the base URL given to ApiClient.createService.
 */
package ir.valmelio.filmozaban.a;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ir.valmelio.filmozaban.model.ActionModel;
import ir.valmelio.filmozaban.model.HelpModel;
import ir.valmelio.filmozaban.model.InfoModel;
import ir.valmelio.filmozaban.model.LoginModel;
import ir.valmelio.filmozaban.model.MainVideoModel;
import ir.valmelio.filmozaban.model.SMSModel;
import ir.valmelio.filmozaban.model.VideoModel;

public interface ApiService {

    @GET("authenticationSMS/")
    Call<SMSModel> requestSms(@Query("phonenumber") String phone);

    @GET("authenticationPass/")
    Call<LoginModel> login(@Query("phonenumber") String phone, @Query("pass") String pass);

    @GET("showdata/")
    Call<VideoModel>getShowData(@Query("uid") String uid, @Query("id") String id, @Query("t") String t);

    /**
     * Three methods share data/ and differ only in which query parameters they send:
     * getSortedCategoryVideos adds s, and getVideoById sends id instead of cat, lmt and pg.
     */
    @GET("data/")
    Call<VideoModel> getCategoryVideos(@Query("uid") String uid, @Query("cat") String cat,
                                @Query("lmt") String lmt, @Query("pg") String pg);

    @GET("data/")
    Call<VideoModel> getSortedCategoryVideos(@Query("uid") String uid, @Query("cat") String cat,
                                    @Query("s") String s, @Query("lmt") String lmt, @Query("pg") String pg);

    @GET("mdata/")
    Call<MainVideoModel> getMainVideos(@Query("uid") String uid);

    @GET("data/")
    Call<VideoModel> getVideoById(@Query("uid") String uid, @Query("id") String id);

    @GET("wdata/")
    Call<VideoModel> getWishlist(@Query("uid") String uid);

    /**
     * updatedata/ likewise serves three calls, told apart by whether viewid, likeid or wishlistid
     * is present; each reply is an ActionModel.
     */
    @GET("updatedata/")
    Call<ActionModel> updateView(@Query("uid") String uid, @Query("viewid") String viewid);

    @GET("updatedata/")
    Call<ActionModel> updateLike(@Query("uid") String uid, @Query("likeid") String likeid);

    @GET("updatedata/")
    Call<ActionModel> updateWishlist(@Query("uid") String uid, @Query("wishlistid") String wishlistid);

    /**
     * The exit, play and charging calls take the same uid and phone number pair and all answer
     * with ActionModel.
     */
    @GET("authenticationExit/")
    Call<ActionModel> logout(@Query("uid") String uid, @Query("phonenumber") String phonenumber);

    @GET("authenticationPlay/")
    Call<ActionModel> authenticatePlay(@Query("uid") String uid, @Query("phonenumber") String phonenumber);

    @GET("authenticationCharging/")
    Call<ActionModel> authenticateCharging(@Query("uid") String uid, @Query("phonenumber") String phonenumber);

    @GET("help/")
    Call<HelpModel> getHelp(@Query("uid") String uid, @Query("phonenumber") String phonenumber);

    @GET("contact/")
    Call<InfoModel> getContact(@Query("uid") String uid, @Query("phonenumber") String phonenumber);

    @GET("about/")
    Call<InfoModel> getAbout(@Query("uid") String uid, @Query("phonenumber") String phonenumber);
}
