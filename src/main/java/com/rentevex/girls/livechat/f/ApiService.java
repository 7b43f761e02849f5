package com.rentevex.girls.livechat.f;

import com.rentevex.girls.livechat.e.CategoriesResponse;

public interface ApiService {

    /**
     * Fetches the category and image records as one CategoriesResponse; takes no parameters.
     */
    @d.q.d_2("Image_Master/Web-services/Displayrecord.php")
    d.b_2<CategoriesResponse> getDisplayRecords();

}
