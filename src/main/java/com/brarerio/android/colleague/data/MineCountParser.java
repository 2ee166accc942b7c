package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.model.MineItemCountJSONModel;

/**
 * Binds the counter reply (friendscnt, funscnt, accesscnt, concernscnt) to a new
 * MineItemCountJSONModel.
 */
class MineCountParser extends JsonModelBinder {

	MineCountParser() {
		super(new MineItemCountJSONModel());
	}
}
