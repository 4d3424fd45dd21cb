package velvitro.reader.gamification.model.network;

import com.google.gson.m_2;

import java.util.List;

import m.i_2;

import velvitro.reader.gamification.model.network.picture.PictureInfo;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for patron gamification data. The path placeholder is userId, but each method
 * takes the patron id as its argument.
 */
public interface GamificationService {

    @GET("/opac/api/v2/patrons/{userId}/badges")
    i_2<List<Object>> getBadges(@Path("userId") String patronId);


    @GET("/opac/api/v2/patrons/{userId}/ranking")
    i_2<Object> getRanking(@Path("userId") String patronId);

    /**
     * Same path as getRankingPointMonth. This one sends no month query, while the other adds one.
     */
    @GET("/opac/api/v2/patrons/{userId}/scoreDetail")
    i_2<m_2> getRankingPoint(@Path("userId") String patronId);

    @GET("/opac/api/v2/patrons/{userId}/scoreDetail")
    i_2<m_2> getRankingPointMonth(@Path("userId") String patronId,
                                        @Query("month") String month);

    @GET("/opac/api/v2/picture")
    i_2<PictureInfo> getColorByUser(@Query("userId") String userId);

}
