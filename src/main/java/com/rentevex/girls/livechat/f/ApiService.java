package com.rentevex.girls.livechat.f;

import com.rentevex.girls.livechat.e.CategoriesResponse;

public interface ApiService {

    /**
     * Fetches the category and image records as one CategoriesResponse; takes no parameters.
     */
    @retrofit2.http.GET("Image_Master/Web-services/Displayrecord.php")
    retrofit2.Call<CategoriesResponse> getDisplayRecords();

}
