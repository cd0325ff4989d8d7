package com.pridatia.sdadoctrines.activity;

import java.util.List;

/**
 * Binds song rows as TaglogAdapter does.
 */
public class AfrikaanAdapter extends TaglogAdapter {

    public AfrikaanAdapter(List<song> moviesList) {
        super(moviesList);
    }
}
