/*
 * Controls a show-more toggle for a text view in a list row, with each position's expanded flag
 * kept in a shared Vector. Construction or bind attaches it as the toggle's click listener and
 * posts a refresh. A click flips the stored flag, tells the listener, then resets the text to six
 * lines and posts a refresh that restores 20 lines if the flag is now set.
 */
package com.brarerio.android.colleague.data;

import android.view.View;
import android.widget.TextView;

import java.util.Vector;

public class ExpandableTextToggle implements View.OnClickListener {
    private Vector<Boolean> states;
    private int position;
    TextView contentView;
    TextView toggleView;
    private ExpandListener listener;

    public ExpandableTextToggle() {

    }

    public ExpandableTextToggle(Vector<Boolean> states, int position, TextView contentView, TextView toggleView, ExpandListener listener) {
        this.states = states;
        this.position = position;
        this.contentView = contentView;
        this.toggleView = toggleView;
        this.listener = listener;
        this.toggleView.setOnClickListener(this);

        initCollapsed();
    }

    /**
     * Positions past the end of the Vector, and null entries, read as collapsed.
     */
    final boolean isExpanded() {
        boolean expanded = false;
        if (position < states.size()) {
            Boolean b = states.get(position);
            expanded = (b == null) ? false : b.booleanValue();
        }
        return expanded;
    }

    private void scheduleRefresh() {
        contentView.post(new ExpandRefreshTask(this));
    }

    private void initCollapsed() {
        contentView.setMaxLines(6);
        contentView.post(new ExpandRefreshTaskAlt(this));
    }

    public void bind(Vector<Boolean> states, int position, TextView contentView,
                     TextView toggleView, ExpandListener listener) {
        this.states = states;
        this.position = position;
        this.contentView = contentView;
        this.toggleView = toggleView;
        this.listener = listener;
        this.toggleView.setOnClickListener(this);

        scheduleRefresh();
    }

    @Override
    public void onClick(View v) {
        // Unlike isExpanded, this needs a non-null entry at position: set throws for a missing
        // index and unboxing a null entry throws.
        states.set(position, !states.get(position).booleanValue());
        if (this.listener != null) {
            this.listener.onToggled(position, states.get(position).booleanValue());
        }

        initCollapsed();
    }
}
