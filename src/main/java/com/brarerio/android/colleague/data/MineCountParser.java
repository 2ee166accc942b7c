/*
 * parse is the only logic: it splits the reply into two sub-objects and merges them into one
 * counts model.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.MineItemCountJSONModel;

import org.json.JSONObject;

/**
 * Binds the counters of the user info reply to a new MineItemCountJSONModel: friendscnt, funscnt
 * and concernscnt from its UserHomeBean, accesscnt from its Userzone.
 */
class MineCountParser extends JsonModelBinder {

	MineCountParser() {
		super(new MineItemCountJSONModel());
	}

	@Override
	public JSONModel parse(JSONObject json) {
		JSONObject home = json.optJSONObject("UserHomeBean");
		JSONObject zone = json.optJSONObject("Userzone");
		// Without UserHomeBean the caller gets null; a missing Userzone only leaves accesscnt at
		// 0.
		if (home == null) {
			return null;
		}
		// The cast relies on the base parse returning the MineItemCountJSONModel given to the
		// constructor.
		MineItemCountJSONModel counts = (MineItemCountJSONModel) super.parse(home);
		counts.accesscnt = zone == null ? 0 : zone.optInt("accesscnt");
		return counts;
	}
}
