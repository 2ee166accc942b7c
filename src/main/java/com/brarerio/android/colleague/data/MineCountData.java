/*
 * Payload sent to count listeners: the absolute counts, plus how far each category has risen above
 * its stored baseline.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.model.MineItemCountJSONModel;

public class MineCountData {

	final MineCountManager owner;
	public MineItemCountJSONModel counts;
	public int friendsDelta;
	public int funsDelta;
	public int accessDelta;

	public MineCountData(MineCountManager mineCountManager) {
		this.owner=mineCountManager;
	}
}
