/*
 * Holds one verse record: an id, a short reference text, the full content and a language code.
 * SongDisplay writes getVerse into its verse line and parses getVcontent as HTML for the dialog.
 */
package com.pridatia.sdadoctrines.activity;

public class verse_entry {

            private String vid;
            private String  verse;
             private String vcontent;
             private String vlang;

              /**
               * The empty constructor leaves all four fields null, to be filled through the
               * setters.
               */
              public verse_entry() {
    }

     public verse_entry(String vid,String verse, String vcontent, String vlang) {
        this.vid = vid;
        this.verse = verse;
         this.vcontent = vcontent;
         this.vlang = vlang;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVerse() {
        return verse;
    }

    public void setVerse(String verse) {
        this.verse = verse;
    }

    public String getVcontent() {
        return vcontent;
    }

    public void setVcontent(String vcontent) {
        this.vcontent = vcontent;
    }

    public String getVlang() {
        return vlang;
    }

    public void setVlang(String vlang) {
        this.vlang = vlang;
    }
}
