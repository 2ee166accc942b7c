/*
 * Fragment that shows a list of users through a SayHelloAdapter, with a hint dialog kept per
 * signed-in user. onCreateView inflates the layout, reads that user's hint flag, and then builds
 * the list, showing the dialog unless the flag is already set. HintDialogListener writes the same
 * flag back.
 */
package com.brarerio.android.colleague.feed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.SayHelloAdapter;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.util.CommonUtils;

import java.util.Vector;

public class ColleagueListFragment extends Fragment  {
	View rootView = null;
	boolean loaded = false;
	private ListView listView;
	private SayHelloAdapter adapter;
	/**
	 * Static, so every instance of this fragment shares one vector, and any change to it appears
	 * in every adapter built on it.
	 */
	public static Vector<JSONModel> users = new Vector<JSONModel>();
	private boolean hintShown;
	
	void initListView(View tempView) {
		listView = (ListView) tempView.findViewById(R.id.hello_listview);
		adapter = new SayHelloAdapter(getActivity(), users);
		listView.setAdapter(adapter);
		
		if (!hintShown) {
			CommonUtils.showActionDialog(getActivity(), null,
					"为减少用户间骚扰，您每天只有一次打招呼的机会，我们会为您随机推荐可能感兴趣的其他用户",
					true, true, "我知道了", "不再提示", null, new HintDialogListener(this));
		}
	}
	
	@Override public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
		rootView = inflater.inflate(R.layout.hello_list_fragment, null);
		// Must run before initListView, which reads hintShown to decide whether to show the
		// dialog.
		loadHintFlag();
		initListView(rootView);
		
        return rootView;
    }

	void loadHintFlag() {
		hintShown = AppConfig.readFlag(getActivity(), 
				"hello_hint_flag" + UserManager.getInstance().getUser().uid);
	}
}
