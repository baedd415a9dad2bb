package com.gf3.m3al.man.bean;

/**
 * Posted by LanguageActivity after a language is chosen: "language_cn" or "language_en".
 */
public class LanguageEvent {

    public String language;

    public LanguageEvent(String language) {
        this.language = language;
    }
}
