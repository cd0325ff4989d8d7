package com.pridatia.sdadoctrines.activity;

import java.util.List;

/**
 * Binds song rows as TaglogAdapter does.
 */
public class FrenchAdapter extends TaglogAdapter {

    public FrenchAdapter(List<song> moviesList) {
        super(moviesList);
    }
}
