/*
 * Declares the Retrofit GET that fetches every category with its images as a CategoriesResponse,
 * relative to the base URL.
 */
package com.rentevex.girls.livechat.f;

import com.rentevex.girls.livechat.e.CategoriesResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {

    @GET("Image_Master/Web-services/Displayrecord.php")
    Call<CategoriesResponse> getDisplayRecords();

}
