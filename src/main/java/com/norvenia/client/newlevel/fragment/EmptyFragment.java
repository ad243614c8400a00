/*
 * Supplies a fragment with no behaviour of its own whose view is the fragment_empty layout,
 * inflated without attaching it to the container, since the fragment manager attaches it itself.
 */
package com.norvenia.client.newlevel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvenia.client.R;

public class EmptyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_empty, container, false);
    }

}
