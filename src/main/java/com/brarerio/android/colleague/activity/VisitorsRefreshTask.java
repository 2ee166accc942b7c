/*
 * Runs on the UI thread to append one reply's visitors to the fragment's list and tell the adapter
 * to redraw, so the list and the adapter change in the same step.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.model.Visitor;

import java.util.List;

class VisitorsRefreshTask implements Runnable
{
	final VisitorsCallback parent;
	private final List<Visitor> received;

	VisitorsRefreshTask(VisitorsCallback parent, List<Visitor> received)
	{
		this.parent = parent;
		this.received = received;
	}

	@Override
	public void run()
	{
		// Appends the reply's visitors and redraws the list.
		parent.fragment.visitors.addAll(received);
		// adapter must already be set by initViews, or this throws NullPointerException.
		parent.fragment.adapter.notifyDataSetChanged();
	}}
