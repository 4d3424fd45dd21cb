/*
 * Declares Retrofit endpoints for a patron's badges, ranking, score detail and picture settings,
 * each returning an RxJava Single that yields one parsed response or an error.
 */
package velvitro.reader.gamification.model.network;

import com.google.gson.JsonObject;

import java.util.List;

import rx.Single;

import velvitro.reader.gamification.model.network.picture.PictureInfo;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GamificationService {

    /**
     * The leading slash makes Retrofit resolve each path from the host root, not from the path
     * part of the base URL.
     */
    @GET("/opac/api/v2/patrons/{userId}/badges")
    Single<List<Object>> getBadges(@Path("userId") String patronId);


    @GET("/opac/api/v2/patrons/{userId}/ranking")
    Single<Object> getRanking(@Path("userId") String patronId);

    @GET("/opac/api/v2/patrons/{userId}/scoreDetail")
    Single<JsonObject> getRankingPoint(@Path("userId") String patronId);

    /**
     * Same endpoint as getRankingPoint, narrowed by a month query parameter; Retrofit leaves the
     * parameter out when month is null.
     */
    @GET("/opac/api/v2/patrons/{userId}/scoreDetail")
    Single<JsonObject> getRankingPointMonth(@Path("userId") String patronId,
                                        @Query("month") String month);

    @GET("/opac/api/v2/picture")
    Single<PictureInfo> getColorByUser(@Query("userId") String userId);

}
