/*
 * Carries a video id and name and can be passed between components as a Parcelable. Only the name
 * has a getter and setter; the id moves only through the parcel.
 */
package com.rentevex.girls.livechat.e;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoItem implements Parcelable {
    private String videoId;
    private String videoName;

    public VideoItem() {
    }

    /**
     * The reads must mirror the order in writeToParcel, id first and then name, or the two values
     * swap.
     */
    public VideoItem(Parcel in) {
        videoId = in.readString();
        videoName = in.readString();
    }

    /**
     * Used by the platform to rebuild single items, and arrays of them, from a Parcel.
     */
    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            return new VideoItem(in);
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };

    public String getVideoName() {
        return videoName;
    }

    @Override
    public String toString() {
        return "ClassPojo [Video_Id = " + videoId + ", Video_Name = " + videoName + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(videoId);
        parcel.writeString(videoName);
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
