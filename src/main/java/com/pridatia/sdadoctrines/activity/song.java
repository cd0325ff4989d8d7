package com.pridatia.sdadoctrines.activity;

/**
 * One doctrine entry. genre holds the entry's text and year its number, kept as a String because
 * the adapters pass it to setText. lang holds a language code such as "en".
 */
public class song {

    private String title;
    private String genre;
    private String year;
    private String lang;

    public song(String title, String genre, String year, String lang) {
        this.title = title;
        this.genre = genre;
        this.year = year;
        this.lang = lang;
    }

    public String getTitle() {
        return title;
    }

    public String getGenre() {
        return genre;
    }

    public String getYear() {
        return year;
    }

    public String getLang() {
        return lang;
    }
}
