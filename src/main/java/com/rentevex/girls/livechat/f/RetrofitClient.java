package com.rentevex.girls.livechat.f;

import d.m;

import com.rentevex.girls.livechat.helper.Constants;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitClient {

    private static m retrofit;

    /**
     * Builds a new instance on every call and overwrites the stored one. BODY-level logging
     * records full request and response bodies.
     */
    public static m createRetrofit() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();


        m.b_2 retrofitBuilder = new m.b_2();
        retrofitBuilder.a(Constants.BASE_URL);
        retrofitBuilder.a(d.p.a.a_2.a());
        retrofitBuilder.a(client);
        retrofit = retrofitBuilder.a();

        return retrofit;
    }


}
