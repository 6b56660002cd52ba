package com.mivavel.clientapp.util;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The API calls made through Retrofit (base URL TomatoApp.getAPIHostSSL). No converter is
 * registered, so bodies stay raw.
 */
public interface ApiService {

    /**
     * Uploads a new profile picture: the "image" file part and the user's token. HTTP 200 answers
     * {"image": url}; 403 when the account's e-mail is not verified.
     */
    @Multipart
    @POST("/uploadimage/")
    Call<ResponseBody> postImage(@Part MultipartBody.Part image, @Part("token") RequestBody token);
}
