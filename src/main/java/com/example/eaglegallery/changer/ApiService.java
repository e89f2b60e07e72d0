/*
 * Retrofit interface for one multipart POST to /remove-bg that sends the image as a part and the
 * API key in the x-api-key header.
 */
package com.example.eaglegallery.changer;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {
    @Multipart
    @POST("/remove-bg")
    Call<ResponseBody> removeBackground(@Header("x-api-key") String apiKey, @Part MultipartBody.Part image);
}
