package com.brarerio.android.colleague.activity;

class VisitorsRefreshTask implements Runnable
{
	final VisitorsCallback parent;

	VisitorsRefreshTask(VisitorsCallback parent)
	{
		this.parent = parent;
	}

	@Override
	public void run()
	{
		// Redraws the visitor list after the callback has appended entries.
		parent.fragment.adapter.notifyDataSetChanged();
	}}
