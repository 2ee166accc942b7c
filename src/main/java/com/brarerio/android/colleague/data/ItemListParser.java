/*
 * Parses a paged response whose data array mixes several record kinds, using each object's sfrm
 * number to pick the model class and field-name arrays from one of several data sources, then
 * builds the items and merges them. Objects without sfrm or failing hasAllKeys are skipped, and
 * objects containsItem finds already held are skipped unless needsReload is set. Any exception,
 * including an unknown sfrm, makes parseItems return false and leaves the items parsed so far
 * unmerged.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.model.Company;
import com.brarerio.android.colleague.model.ItemBase;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemListParser extends PagedDataSource {
	private static ItemListParser instance = null;
	
	static final String [] primaryFields = {
		"id",
		"link",
		"img",
		"title",
		"from",
		"type",
		"readNum",
		"logo",
		"source"
	};

	/**
	 * Aligned by index with primaryFields; the nulls at indexes 4 to 6 give from, type and readNum
	 * no secondary name.
	 */
	static final String [] secondaryFields = {
		"lid",
		"url",
		"picurl1",
		"title",
		null,
		null,
		null,
		"logo",
		"source"		
	};
	
	public static void clearInstance() {
		if(instance != null) {
			instance = null;
		}
	}
	
	@Override
	boolean parseItems (JSONObject body, boolean reset) {
		boolean fault = false;
		int k;
		try {
			Vector<ItemBase> list = null;
			JSONArray data = body.getJSONArray("data");			
			for (k=0; k<data.length(); ++k) {
				JSONObject obj = data.getJSONObject(k);
				if (obj.has("sfrm")) {
					String mc = null;
					String [] pf = null, sf = null;
					Vector<ItemBase> targetList = null;
					Object model = null;

					int sfrm = readInt(obj, "sfrm");
					// sfrm 1 uses this source's own arrays; 2 to 6 borrow them from the share,
					// company, position, candidate and hunt sources in turn, and 7 also uses the
					// company ones.
					switch (sfrm) {
					case 1:
						mc = modelClass;
						pf = primaryNames;
						sf = secondaryNames;
						break;
					case 2:
						mc = ShareConfig.getInstance().modelClass;
						pf = ShareConfig.getInstance().primaryNames;
						sf = ShareConfig.getInstance().secondaryNames;
						break;
					case 3:
					case 7:
						mc = CompanyListParser.getInstance().modelClass;
						pf = CompanyListParser.getInstance().primaryNames;
						sf = CompanyListParser.getInstance().secondaryNames;
						break;
					case 4:
						mc = PositionRequest.getInstance().modelClass;
						pf = PositionRequest.getInstance().primaryNames;
						sf = PositionRequest.getInstance().secondaryNames;
						break;
					case 5:
						mc = CandidateRequest.getInstance().modelClass;
						pf = CandidateRequest.getInstance().primaryNames;
						sf = CandidateRequest.getInstance().secondaryNames;
						break;
					case 6:
						
						mc = HuntModelConfig.getInstance().modelClass;
						pf = HuntModelConfig.getInstance().primaryNames;
						sf = HuntModelConfig.getInstance().secondaryNames;
						break;
					default:
						// Thrown inside the try, so one unknown sfrm aborts the whole page:
						// parseItems returns false and nothing from this call is merged.
						throw new Exception("sfrm is invalid");
					}
					// The chosen secondary names are checked before any duplicate test or
					// construction.
					if (!hasAllKeys(sf, obj))
						continue;
					// jump if the model already exists
					if (!needsReload) {
						// A reset parse looks for duplicates in refreshItems, any other parse in
						// items.
						if (reset) {
							targetList = refreshItems;
						} else {
							targetList = items;
						}
						if (containsItem(targetList, sf, obj)) {
							continue;
						}
					}

					// For sfrm 3 and 7 the result is then cast to Company, so the company source's
					// model class must produce a Company or the cast throws and the page fails.
					model = createItem(mc, pf, sf, obj);
					// sfrm 3 and 7 are both company records, told apart by delflg
					if (sfrm == 3) {
						((Company) model).delflg = 0;
					} else if (sfrm == 7) {
						((Company) model).delflg = 1;
					}
					// The list is created only for the first kept item, so a page with nothing new
					// passes null to mergeItems.
					if (list == null) {
						list = new Vector<ItemBase>();
					}
					list.add((ItemBase)model);
				}
			}
			// Merge the parsed items
			mergeItems(list, reset);
		} catch (Exception e) {
			// Any failure is reported only through the false return value; the exception itself is
			// dropped.
			fault = true;
		}

		return !fault;
	}
}
