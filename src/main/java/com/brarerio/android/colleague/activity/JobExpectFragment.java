/*
 * Fragment that builds the job-expectation rows of the user's profile from the cached User.
 * UserProfileFragment2 loads lookups before the rows are created. Each row is added to items and
 * bound to the inflated layout, and UserProfileFragment2 later routes activity results back to
 * those rows. Free-text fields are unescaped for display, while choice fields get their stored
 * values as they are. Without a cached user, the bare layout is returned with no rows.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.HtmlEscaper;

import java.util.Vector;

/**
 * Second tab of ActivityMyInfo: job expectations and the longer self description. Rows work as
 * on the first tab.
 */
public class JobExpectFragment extends BaseFragment {
	View rootView;
	/**
	 * Kept after the view is built so onActivityResult can hand results to these rows. It is
	 * cleared on every view creation so rows never pile up.
	 */
	Vector<BaseAvatarItem> items = new Vector<BaseAvatarItem>();

	public static BaseFragment newInstance() {
		return new JobExpectFragment();
	}

	/**
	 * Descriptive fields are stored HTML-escaped; an unset one shows as "".
	 */
	static String unescaped(HtmlEscaper escaper, String text) {
		// null is mapped to "" before the escaper sees it; any other text is passed through
		// unescape.
		return text == null ? "" : escaper.unescape(text);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so no container layout params are applied to the root.
		rootView = inflater.inflate(R.layout.fragment_my_full_info, null);
		BaseActivity activity = (BaseActivity) getActivity();
		User user = UserManager.getInstance().getUser();
		items.clear();
		if (user != null) {
			// Runs before any row is created or bound.
			UserProfileFragment2.loadLookups(activity);
			HtmlEscaper escaper = new HtmlEscaper();
			// Choice rows take the stored value unchanged; only the TextItem rows below go through
			// unescaped.
			items.add(new SingleChoiceField(R.id.row_expjob, R.id.row_expjob_value, "期望职位", "expjob", user.expjob));
			items.add(new SingleChoiceField(R.id.row_eindustry, R.id.row_eindustry_value, "期望行业", "eindustry", user.eindustry));
			items.add(new SingleChoiceField(R.id.row_expsalary, R.id.row_expsalary_value, "期望月薪", "expsalary", user.expsalary));
			items.add(new SelectableFormItem(R.id.row_fwplace, R.id.row_fwplace_value, "期望工作地", "fwplace", user.fwplace, true, false));
			items.add(new TextItem(R.id.row_jobdream, R.id.row_jobdream_value, "职业理想", "jobdream", unescaped(escaper, user.jobdream)));
			items.add(new TextItem(R.id.row_ability, R.id.row_ability_value, "专业技能", "ability", unescaped(escaper, user.ability)));
			items.add(new TextItem(R.id.row_characters, R.id.row_characters_value, "性格特点", "characters", unescaped(escaper, user.characters)));
			items.add(new TextItem(R.id.row_workexp, R.id.row_workexp_value, "工作经历", "workexp", unescaped(escaper, user.workexp)));
			items.add(new TextItem(R.id.row_exp, R.id.row_exp_value, "实践经历", "exp", unescaped(escaper, user.exp)));
			// Each row binds by its row and value view ids in the layout inflated above, so those
			// ids must exist in fragment_my_full_info.
			for (int i = 0; i < items.size(); i++) {
				items.get(i).bindView(rootView, activity);
			}
		}
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is passed on with this tab's items and a null second argument; matching the
		// request code to a row is left to handleResult.
		UserProfileFragment2.handleResult((BaseActivity) getActivity(), null, items, requestCode, resultCode, data);
	}
}
