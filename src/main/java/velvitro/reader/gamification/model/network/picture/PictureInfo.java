/*
 * Holds a picture URL, a color and a content text parsed from JSON by Gson, and carries them
 * between Android components as a Parcelable.
 */
package velvitro.reader.gamification.model.network.picture;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PictureInfo implements Parcelable {
    @SerializedName("pictureUrl")
    @Expose
    private String pictureUrl;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("content")
    @Expose
    private String content;

    /**
     * Gson uses this no-arg constructor, so fields missing from the JSON stay empty strings; an
     * explicit JSON null still sets a field to null.
     */
    public PictureInfo() {
        this.pictureUrl = "";
        this.color = "";
        this.content = "";
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getColor() {
        return color;
    }

    /**
     * Only this getter maps null to an empty string; getPictureUrl and getColor can still return
     * null.
     */
    public String getContent() {
        return content != null ? content : "";
    }

    public static final Creator<PictureInfo> CREATOR = new Creator<PictureInfo>() {
        @Override
        public PictureInfo createFromParcel(Parcel in) {
            return new PictureInfo(in);
        }

        @Override
        public PictureInfo[] newArray(int size) {
            return new PictureInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three strings in the same order the Parcel constructor reads them; changing one
     * order without the other swaps field values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pictureUrl);
        dest.writeString(color);
        dest.writeString(content);
    }

    protected PictureInfo(Parcel in) {
        pictureUrl = in.readString();
        color = in.readString();
        content = in.readString();
    }
}
