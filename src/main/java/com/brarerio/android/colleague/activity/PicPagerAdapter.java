/*
 * Fragment pager for the picture viewer that reads its pages straight from the activity's fragment
 * list, so the activity owns the data. removeCurrentPic either drops the current picture and
 * returns the rest as the result or, for type 10, opens the description editor.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.io.Serializable;

class PicPagerAdapter extends FragmentStatePagerAdapter {
	final ActivityShowPic activity;
	public PicPagerAdapter(ActivityShowPic activity, FragmentManager fm) {
		super(fm);
		this.activity =activity;
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}

	@Override
	public Fragment getItem(int arg0) {
		return activity.fragments.get(arg0);
	}
	
	/**
	 * 删除当前图片，编辑描述模式下则打开描述编辑
	 */
	public void removeCurrentPic() {
		activity.currentIndex = activity.viewPager.getCurrentItem();
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// Outside type 10, fragments, photos and selection flags are removed at one index so all
		// three lists stay in step.
		if(activity.type!= 10) {
			activity.fragments.remove(activity.currentIndex);
			activity.photos.remove(activity.currentIndex);
			activity.selectedFlags.remove(activity.currentIndex);
			intent.putExtra("isSelected", activity.selectedFlags);
			bundle.putSerializable("picdata", (Serializable) activity.photos);
			intent.putExtras(bundle);

			activity.setResult(150, intent);

			//如果已经全部图片都删除了，直接返回列表页面
			if(getCount()==0){
				activity.finish();
				return;
			}
			notifyDataSetChanged();
			activity.pageCountText.setText((activity.currentIndex + 1) + "/" + activity.getPhotoCount());

			String description = activity.photos.get(activity.currentIndex).mDescription;
			// Empty, null and the text "null" all count as no description and show the placeholder
			// prompt.
			if ("".equals(description) || description==null || "null".equals(description)) {
				activity.descriptionText.setText("为图片添加描述哦");
			} else {
				activity.descriptionText.setText(description);
			}

		}
		else{
			activity.openDescriptionEditor(activity.photos.get(activity.currentIndex), activity.currentIndex);
		}
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes notifyDataSetChanged rebuild every page, so pages after a removed
		// one shift into place.
		return POSITION_NONE;
	}
}
