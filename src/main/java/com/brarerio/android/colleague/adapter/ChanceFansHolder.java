/*
 * Adds no fields or logic; the constructor only passes the owning adapter up to
 * ChanceCommentHolder.
 */
package com.brarerio.android.colleague.adapter;

/**
 * Child views of a chance_second_body row bound as a fans card: the comment card's views, under
 * its own type so a fans row's tag is told apart from a comment row's.
 */
class ChanceFansHolder extends ChanceCommentHolder {

	ChanceFansHolder(ChanceListAdapter adapter) {
		super(adapter);
	}
}
