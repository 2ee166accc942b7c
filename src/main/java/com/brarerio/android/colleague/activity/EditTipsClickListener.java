/*
 * Click handler on the photo description that opens ActivitySetTips for the photo now shown and
 * passes the full photo list.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

 class EditTipsClickListener  implements View.OnClickListener{

	final PhotoWallFragment fragment ;
	
	EditTipsClickListener(PhotoWallFragment photoWallFragment) {
		fragment = photoWallFragment;
	}

	@Override
	public void onClick(View view) {
		// The photo number is parsed from the "n/total" indicator text, so "3/7" gives 3 and sends
		// position 2.
		int i = Integer
				.parseInt(fragment.pageIndicator.getText().toString().split("/")[0]);
		Intent intent = new Intent(fragment.getActivity(),
				ActivitySetTips.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("photo", (Serializable) fragment.photos);
		intent.putExtras(bundle);
		intent.putExtra("position", i - 1);
		intent.putExtra("is_upload", "true");
		fragment.startActivityForResult(intent, 150);
	}
}
