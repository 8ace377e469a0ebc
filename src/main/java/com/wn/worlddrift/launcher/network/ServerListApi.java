/*
 * Retrofit interface that fetches svrlist.json, resolved against the base URL, and parses it as a
 * list of Servers.
 */
package com.wn.worlddrift.launcher.network;

import com.wn.worlddrift.launcher.model.Servers;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ServerListApi {
    @GET("svrlist.json")
    Call<List<Servers>> getServers();
}
