package com.gf3.m3al.man.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One card group of card.json: its titles in both languages, whether it is a pro group (isPro 1)
 * and its cards. Parcelable so it can travel in intents.
 */
public class GroupCard implements Parcelable {

    public String groupTitle;
    public String groupTitle_en;
    public int isPro;
    public List<ChildCard> items;

    public GroupCard() {
    }

    public GroupCard(Parcel in) {
        groupTitle = in.readString();
        groupTitle_en = in.readString();
        isPro = in.readInt();
        items = in.createTypedArrayList(ChildCard.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupTitle);
        dest.writeString(groupTitle_en);
        dest.writeInt(isPro);
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupCard> CREATOR = new Creator<GroupCard>() {
        @Override
        public GroupCard createFromParcel(Parcel in) {
            return new GroupCard(in);
        }

        @Override
        public GroupCard[] newArray(int size) {
            return new GroupCard[size];
        }
    };
}
