package com.pridatia.sdadoctrines.activity;

import java.util.List;

/**
 * Binds song rows as TaglogAdapter does.
 */
public class HomeAdapter extends TaglogAdapter {

    public HomeAdapter(List<song> moviesList, List<verse_entry> verseList) {
        super(moviesList);
    }
}
