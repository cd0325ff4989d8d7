/*
 * A caller gets an instance from addTo and then sets its item listener. From then on, each tapped
 * row reaches that listener together with its adapter position. setOnItemClickListener must be
 * called before any row can be tapped, because the shared click listener calls it without a check.
 */
package com.pridatia.sdadoctrines.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps on the rows of one RecyclerView, with the tapped row's adapter position. Each row
 * gets the click listener as it is attached to the RecyclerView.
 */
public class RecyclerItemClickListener {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position is read at tap time rather than at bind time, so it follows later
            // inserts and moves. It is RecyclerView.NO_POSITION (-1) when the view no longer has
            // an adapter position.
            mOnItemClickListener.onItemClicked(mRecyclerView, mRecyclerView.getChildAdapterPosition(v), v);
        }
    };

    private RecyclerItemClickListener(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // The listener is set on each attach rather than in the adapter, so it also reaches rows
        // reused from the pool. Detaching leaves the listener on the view.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(mOnClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static RecyclerItemClickListener addTo(RecyclerView view) {
        return new RecyclerItemClickListener(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
