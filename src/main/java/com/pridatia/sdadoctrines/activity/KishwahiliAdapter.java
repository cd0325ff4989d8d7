package com.pridatia.sdadoctrines.activity;

import java.util.List;

/**
 * Binds song rows as TaglogAdapter does.
 */
public class KishwahiliAdapter extends TaglogAdapter {

    public KishwahiliAdapter(List<song> moviesList) {
        super(moviesList);
    }
}
