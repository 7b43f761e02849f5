/*
 * Builds a Retrofit instance for Constants.BASE_URL with Gson conversion and an OkHttp client that
 * logs full request and response bodies. Each call builds a new instance and overwrites the static
 * field, so callers get a fresh client every time.
 */
package com.rentevex.girls.livechat.f;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.rentevex.girls.livechat.helper.Constants;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitClient {

    private static Retrofit retrofit;

    public static Retrofit createRetrofit() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs headers and full bodies for every call made through this client.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();


        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(Constants.BASE_URL);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.client(client);
        retrofit = retrofitBuilder.build();

        return retrofit;
    }


}
