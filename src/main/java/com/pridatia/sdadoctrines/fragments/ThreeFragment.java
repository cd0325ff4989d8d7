package com.pridatia.sdadoctrines.fragments;

import androidx.fragment.app.Fragment;

/**
 * A page of the language tabs. The pager only supplies the tabs, so the page has no view.
 */
public class ThreeFragment extends Fragment {
}
