/*
 * A card value that Gson fills from JSON through the no-argument constructor and public fields,
 * and that moves between screens as a Parcelable, as when DetailActivity puts a tapped card in
 * ShareActivity's intent.
 */
package com.gf3.m3al.man.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One card: its image, names and spellings in both languages. Two cards are equal when all five
 * fields match, so a card parsed twice (card.json and country.json) still counts as the same.
 */
public class ChildCard implements Parcelable {

    public String img;
    public String name_ch;
    public String name_en;
    public String spell_ch;
    public String spell_ep;

    public ChildCard() {
    }

    /**
     * Reads the five strings in the order writeToParcel writes them; changing one order without
     * the other moves each value into the wrong field.
     */
    public ChildCard(Parcel in) {
        img = in.readString();
        name_ch = in.readString();
        name_en = in.readString();
        spell_ch = in.readString();
        spell_ep = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
        dest.writeString(name_ch);
        dest.writeString(name_en);
        dest.writeString(spell_ch);
        dest.writeString(spell_ep);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also admits subclasses; Objects.equals treats two null fields as equal, so a
        // card with a missing spelling still equals its parceled copy.
        if (!(o instanceof ChildCard)) return false;
        ChildCard card = (ChildCard) o;
        return Objects.equals(img, card.img) && Objects.equals(name_ch, card.name_ch)
                && Objects.equals(name_en, card.name_en) && Objects.equals(spell_ch, card.spell_ch)
                && Objects.equals(spell_ep, card.spell_ep);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares, so equal cards hash alike in sets and maps.
        return Objects.hash(img, name_ch, name_en, spell_ch, spell_ep);
    }

    /**
     * The platform looks this field up by the name CREATOR to rebuild cards, for example in
     * getParcelableExtra.
     */
    public static final Creator<ChildCard> CREATOR = new Creator<ChildCard>() {
        @Override
        public ChildCard createFromParcel(Parcel in) {
            return new ChildCard(in);
        }

        @Override
        public ChildCard[] newArray(int size) {
            return new ChildCard[size];
        }
    };
}
