/*
 * Shows a paged list of sectors the user can subscribe to or unsubscribe from. Pulling from the
 * top reloads page 1; pulling from the bottom requests the next page. loadPage builds the request
 * with school id, auth id and page number and starts a JsonListLoader for URL_ATTENTION_LIST.
 * Results arriving in onDataReady go to ShowResultRunnable on the UI thread. There they are
 * appended to items, with a matching flag in itemChecked per item, and AttentionAdapter renders
 * both.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.DataListener;
import com.brarerio.android.colleague.data.JsonListLoader;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.http.ApiClient;

import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * @Description 关注列表
 */
public class ActivitybbsAttention extends BaseActivity implements DataListener {

	/**
	 * Parallel vectors: itemChecked.get(i) is the subscribed flag of items.get(i), so both must
	 * grow and shrink together.
	 */
	Vector<Object> items = new Vector<Object>();
	Vector<Boolean> itemChecked = new Vector<Boolean>();
	/**
	 * pageNo is the next page to request; maxCount is replaced by the response's "max" value after
	 * each load.
	 */
	int pageNo = 1, maxCount = 999999;

	PullToRefreshListView listView;

	/**
	 * When false, the adapter disables every subscribe icon.
	 */
	boolean canOperate = true;

	AttentionAdapter adapter;

	/**
	 * fromBeginning true resets to page 1 and empties both vectors before requesting; false
	 * requests pageNo.
	 */
	void loadPage(boolean fromBeginning) {
		if (fromBeginning) {
			pageNo = 1;
			items.removeAllElements();
			itemChecked.removeAllElements();
		} else {
			// Example: with maxCount 3 and pageNo 4 no request is sent; a toast shows and the pull
			// indicator is cleared one second later.
			if (pageNo > maxCount) {
				listView.postDelayed(new LoadPageRunnable(this), 1000l);
				Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
				return;
			}
		}

		String localSchid = UserManager.getInstance().getSchid();
		if (localSchid == null) {
			// Falls back to "00001" when the user has no school id.
			localSchid = "00001";
		}

		Vector<NameValuePair> params = new Vector<NameValuePair>();
		params.add(new BasicNameValuePair("schid", localSchid));
		params.add(new BasicNameValuePair("authId", ApiClient.getAuthId()));
		params.add(new BasicNameValuePair("pageNo", "" + pageNo));

		// The loader is given this activity and the request parameters; the reference itself is
		// not kept.
		@SuppressWarnings("unused")
		JsonListLoader loader = new JsonListLoader(this,
				1, params, AppConfig.URL_ATTENTION_LIST);
	}

	private void initViews() {
		((TextView) this.findViewById(R.id.top_title)).setText(R.string.top_title_attention);
		listView = (PullToRefreshListView) this.findViewById(R.id.listview);
		listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);

		ImageButton header = (ImageButton) this.findViewById(R.id.backButton);
		header.setOnClickListener(new AttentionCloseClickListener(this));

		adapter = new AttentionAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new AttentionRefreshListener(this));
		// onCreate requests no page directly; the first load relies on this refresh.
		listView.setRefreshing();
	}

	@Override
	public void onDataReady(Object ret) {
		// The result is handled on the UI thread because ShowResultRunnable touches views and the
		// adapter.
		this.runOnUiThread(new ShowResultRunnable(this, ret));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_attention);
		this.initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 按下返回键时关闭页面
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
