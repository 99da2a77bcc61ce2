/*
 * Adds vertical gaps between RecyclerView rows. Every row gets the given spacing above and below
 * it, except the row at adapter position 0, which gets no gap above.
 */
package com.sytatia.hushi.course.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);


        outRect.bottom = spacing;
        outRect.top = spacing;

        // With spacing 15, the first row gets top 0 and bottom 15, and the second row gets top 15,
        // so two adjacent rows end up 30 px apart.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = 0;
        }
    }

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }
}
