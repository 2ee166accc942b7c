/*
 * Colleague search screen built on PagerFragment, which supplies rootView, loadData, pagerInfo and
 * the parse helpers. Two flags drive it: isSearching false means hot-word mode, and isSearching
 * true with isRandom picks a random or a keyword search; getUrl, createParams and onSuccess all
 * read them. onViewInflated first requests hot words in initHeaderViews, whose reply shows the hot
 * words and saved history, then prepares result views and listeners. History is a per-user list
 * stored through PrefsObjectStore under "hot_search" plus the user id.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.adapter.HotSearchAdapter;
import com.brarerio.android.colleague.adapter.SearchAdapter;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.PrefsObjectStore;
import com.brarerio.android.colleague.feed.PagerFragment;
import com.brarerio.android.colleague.model.HotSearchHistory;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.Search;
import com.brarerio.android.colleague.widget.XCFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchFragment extends PagerFragment {
    ListView resultList;
    SearchAdapter adapter;
    EditText searchInput;
    RelativeLayout emptyView;
    LinearLayout historyContainer;
    LinearLayout clearButton;
    XCFlowLayout hotWordLayout;
    ListView historyList;
    TextView cancelButton;
    View footerView;
    View clearHistoryButton;
    /**
     * Result rows; passed into parseItems and shared with SearchAdapter.
     */
    Vector<JSONModel> items = new Vector();
    boolean isSearching = false;
    /**
     * Null until the hot-word reply is parsed; index 0 triggers a random search.
     */
    List<String> hotWords = null;
    RequestParams params;
    boolean isRandom = false;
    /**
     * Used as the search term when the input box is empty, e.g. after a hot-word tap.
     */
    public String keyword;
    List<HotSearchHistory> historyItems;

    public SearchFragment() {
    }

    /**
     * Adds 0.5 before truncating to round: at density 1.5, 9 dp is 13.5 and becomes 14.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5F);
    }

    private void showHotWords() {
        // One wrap-content params object is shared by every chip.
        ViewGroup.MarginLayoutParams tp = new ViewGroup.MarginLayoutParams(-2, -2);
        tp.rightMargin = dpToPx(this.getActivity(), 10.0F);
        tp.bottomMargin = dpToPx(this.getActivity(), 12.0F);

        for(int i = 0; i < this.hotWords.size(); ++i) {
            TextView item = new TextView(this.getActivity());
            // The first three words get the highlighted style and HotWordClickListener; later
            // words get the plain style and MoreWordClickListener.
            if(i < 3) {
                // The third word is shortened: under 4 characters keeps the first one, exactly 4
                // keeps the first two, longer stays whole; "abc" shows "a" and "abcd" shows "ab".
                if(i == 2) {
                    String five = this.hotWords.get(i);
                    if(five != null) {
                        int length = five.length();
                        if(length < 4) {
                            item.setText(five.subSequence(0, 1));
                        } else if(length == 4) {
                            item.setText(five.subSequence(0, 2));
                        } else {
                            item.setText(five);
                        }
                    } else {
                        item.setText(five);
                    }
                } else {
                    item.setText(this.hotWords.get(i));
                }

                item.setBackgroundResource(2130838118);
                item.setTextSize(12.0F);
                item.setTextColor(-16731747);
                item.setGravity(Gravity.CENTER);
                item.setHeight(dpToPx(this.getActivity(), 30.0F));
                item.setOnClickListener(new HotWordClickListener(this, i));
            } else {
                item.setText(this.hotWords.get(i));
                item.setBackgroundResource(2130838117);
                item.setTextSize(12.0F);
                item.setTextColor(-13421773);
                item.setGravity(Gravity.CENTER);
                item.setHeight(dpToPx(this.getActivity(), 30.0F));
                item.setOnClickListener(new MoreWordClickListener(this, i));
            }

            this.hotWordLayout.addView(item, tp);
        }

    }

    @Override
    public void onSuccess(Object content) {
        // One success callback serves both request kinds, told apart by isSearching.
        if(this.isSearching) {
            this.parseResults(content);
        } else {
            this.parseHotWords(content);
        }

    }

    public void search(String key) {
        this.isSearching = true;
        this.isRandom = false;
        // keyword is set before loadData so createParams can fall back to it when the input is
        // empty.
        this.keyword = key;
        this.hideClearHistory();
        this.saveHistory(key);
        this.historyContainer.setVisibility(View.GONE);
        this.historyList.setVisibility(View.GONE);
        this.loadData(false);
        this.setupAdapter();
        this.hideKeyboard();
    }

    @Override
    public void onFailure(Object context) {
    }

    public void saveHistory(String key) {
        CurrentUser user = CurrentUser.getInstance();
        String userId = user.getUser().getUserid();
        // Reloads from storage first, so the stored list is the base, not the in-memory one.
        this.historyItems = this.loadHistory();
        if(this.historyItems == null) {
            this.historyItems = new ArrayList();
        }

        boolean find = false;
        if(this.historyItems != null) {
            int size = this.historyItems.size();

            // An entry equal to key, case-sensitive, is moved to the end: [a, b, c] with "a"
            // becomes [b, c, a]; otherwise key is appended.
            for(int i = 0; i < size; ++i) {
                HotSearchHistory item = (HotSearchHistory)this.historyItems.get(i);
                if(item.content.equals(key)) {
                    this.historyItems.remove(i);
                    this.historyItems.add(new HotSearchHistory(key));
                    find = true;
                }
            }

            if(!find) {
                this.historyItems.add(new HotSearchHistory(key));
            }
        } else {
            this.historyItems.add(new HotSearchHistory(key));
        }

        PrefsObjectStore.saveObject(this.getActivity(), "hot_search" + userId, this.historyItems);
    }

    public void parseHotWords(Object content) {
        // Delegates to the String overload from the base; a null result shows nothing.
        this.hotWords = this.parseHotWords("" + content);
        if(this.hotWords != null) {
            this.showHotWords();
            this.showHistory();
        }

    }

    /**
     * A malformed body leaves e null, and that null still goes to parsePager.
     */
    public void parseResults(Object content) {
        JSONObject e = null;

        try {
            e = new JSONObject("" + content);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        this.items = this.parseItems("" + content, this.items);
        this.pagerInfo = this.parsePager(e);
        // An empty result swaps the list for the empty view.
        if(this.items.size() == 0) {
            this.resultList.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            // 8 is GONE; the list is hidden when a search starts, so the first non-empty page
            // shows it again.
            if(this.resultList.getVisibility() == 8) {
                this.resultList.setVisibility(View.VISIBLE);
                this.emptyView.setVisibility(View.GONE);
            }

            // Takes away the loading footer that SearchScrollListener adds before asking for more.
            this.resultList.removeFooterView(this.footerView);
            this.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_colleageue_search;
    }

    @Override
    public void onViewInflated() {
        this.initHeaderViews();
        this.initResultViews();
    }

    public void initResultViews() {
        this.cancelButton = (TextView)this.rootView.findViewById(2131165295);
        this.searchInput = (EditText)this.rootView.findViewById(2131165298);
        this.footerView = LayoutInflater.from(this.getActivity()).inflate(R.layout.personal_share_fragment_lv_foot, null);
        this.clearHistoryButton = LayoutInflater.from(this.getActivity()).inflate(R.layout.hot_search_footer, null);
        this.resultList = (ListView)this.rootView.findViewById(2131165303);
        this.emptyView = (RelativeLayout)this.rootView.findViewById(2131165304);
        this.resultList.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
        this.resultList.addFooterView(this.footerView);
        this.resultList.removeFooterView(this.footerView);
        this.resultList.requestFocusFromTouch();
        // Scrolling to the end asks for the next page.
        this.resultList.setOnScrollListener(new SearchScrollListener(this));
        // register needs cancelButton and searchInput set above.
        this.register();
    }

    public void initHeaderViews() {
        this.hotWordLayout = (XCFlowLayout)this.rootView.findViewById(2131165301);
        // Same id as resultList, so both fields hold one ListView; history and results take turns
        // in it through setAdapter.
        this.historyList = (ListView)this.rootView.findViewById(2131165303);
        this.historyContainer = (LinearLayout)this.rootView.findViewById(2131165300);
        this.clearButton = (LinearLayout)this.rootView.findViewById(2131165299);
        this.historyList.setDivider(null);
        // isSearching is still false here, so this first request fetches hot words.
        this.loadData(false);
    }

    public void hideClearHistory() {
        // Where the footer was added, removing it is enough to hide the clear-history row.
        if(this.historyList != null) {
            this.historyList.removeFooterView(this.clearHistoryButton);
        } else {
            this.clearHistoryButton.setVisibility(View.GONE);
        }

    }

    public List<HotSearchHistory> loadHistory() {
        CurrentUser user = CurrentUser.getInstance();
        String userId = user.getUser().getUserid();
        // Callers treat a null result as no saved history.
        List historyItems = (List)PrefsObjectStore.getInstance().loadObject(this.getActivity(), "hot_search" + userId);
        return historyItems;
    }

    public void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager)this.getActivity().getSystemService(ActivityMain.INPUT_METHOD_SERVICE);
        if(manager != null) {
            // Uses the decor view's token, so it works whichever view has focus; needs an attached
            // activity.
            manager.hideSoftInputFromWindow(this.getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }

    }

    @Override
    public RequestParams createParams() {
        CurrentUser user = CurrentUser.getInstance();
        this.params = new RequestParams();
        this.params.add("authId", user.getUser().getAuthId());
        // Only keyword searches send a search term; hot-word and random requests send authId
        // alone. Typed text wins over keyword when it is not empty.
        if(this.isSearching && !this.isRandom) {
            if("" + this.searchInput.getText() != null && !"".equals(this.searchInput.getText() + "")) {
                this.params.add("search", this.searchInput.getText() + "");
            } else {
                this.params.add("search", this.keyword);
            }
        }

        return this.params;
    }

    @Override
    public String getUrl() {
        String url;
        // Keyword search, random search or hot words, chosen by the two flags.
        if(this.isSearching) {
            if(!this.isRandom) {
                url = "https://api.backend.example/searchPersonList";
            } else {
                url = "https://api.backend.example/randomTongshi";
            }
        } else {
            url = "https://api.backend.example/searchHotword";
        }

        return url;
    }

    public void setupAdapter() {
        // A new adapter each time replaces whatever adapter the list held, including the history
        // adapter.
        this.adapter = new SearchAdapter(this.getActivity(), this.items);
        this.resultList.setAdapter(this.adapter);
    }

    public void showHistory() {
        this.historyItems = this.loadHistory();
        if(this.historyItems != null) {
            // A stored list, even an empty one, gets the clear footer; its rows are only shown
            // when it has entries.
            this.historyList.addFooterView(this.clearHistoryButton);
            if(this.historyItems.size() != 0) {
                this.historyList.setAdapter(new HotSearchAdapter(this.getActivity(), this.historyItems, this));
            }
        } else {
            this.historyList.removeFooterView(this.clearHistoryButton);
        }

    }

    @Override
    public JSONModel createModel() {
        return new Search();
    }

    /**
     * clearButton comes from initHeaderViews, which onViewInflated runs first.
     */
    public void register() {
        this.cancelButton.setOnClickListener(new SearchCloseListener(this));
        this.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        this.searchInput.addTextChangedListener(new SearchTextWatcher(this));
        this.clearButton.setOnClickListener(new SearchClearListener(this));
        this.clearHistoryButton.setOnClickListener(new ClearHistoryListener(this));
    }
}
