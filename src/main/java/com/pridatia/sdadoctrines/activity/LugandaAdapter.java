package com.pridatia.sdadoctrines.activity;

import java.util.List;

/**
 * Binds song rows as TaglogAdapter does.
 */
public class LugandaAdapter extends TaglogAdapter {

    public LugandaAdapter(List<song> moviesList) {
        super(moviesList);
    }
}
