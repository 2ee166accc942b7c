/*
 * Configures the paged source for share records with an endpoint, a model class name and two
 * identical field-name arrays, and adds a uid request parameter taken from the static uidOverride
 * or from the logged-in user. One lazily created instance is shared through getInstance until
 * clearInstance drops it.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.AppConfig;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@Deprecated
public class ShareModelConfig extends PagedDataSource {
	private static ShareModelConfig instance = null;
	
	/*
	 * Names of fields
	 */
	static final String [] primaryFields = {
		"sid",
		"lid",
		"jl_title",
		"commentcnt",
		"fx_contentpicurl",
		"createdate",
		"jl_departname",
		"jl_pname",
		"fx_source",
		"fx_gradate",
		"fx_picurl",
		"fx_linktitle",
		"fx_url",
		"repostcnt",
		
		"fx_title",		
		"fx_contentspicurl",
		"fx_linkpicurl",
		"fx_distype",
		"jl_picurl",
		"jl_url",
		"jl_sid",
		"fx_linkurl",
		"fx_school",
		"sfrm",
		"fx_summary",
		"jl_summary",
		"praisecnt"
	};

	/**
	 * Identical to primaryFields, entry for entry.
	 */
	static final String [] secondaryFields = {
		"sid",
		"lid",
		"jl_title",
		"commentcnt",
		"fx_contentpicurl",
		"createdate",
		"jl_departname",
		"jl_pname",
		"fx_source",
		"fx_gradate",
		"fx_picurl",
		"fx_linktitle",
		"fx_url",
		"repostcnt",
		
		"fx_title",		
		"fx_contentspicurl",
		"fx_linkpicurl",
		"fx_distype",
		"jl_picurl",
		"jl_url",
		"jl_sid",
		"fx_linkurl",
		"fx_school",
		"sfrm",
		"fx_summary",
		"jl_summary",
		"praisecnt"
	};
	
	/**
	 * When positive, this value is sent as uid in place of the logged-in user's; zero or negative
	 * means the current user. Being static, it survives clearInstance.
	 */
	public static int uidOverride = 0;
	
	/**
	 * Public, unlike the constructors of the other configs here, so callers can build instances
	 * apart from the shared one.
	 */
	public ShareModelConfig () {
		endpoint = AppConfig.shareEndpoint;
		modelClass = "com.brarerio.android.myfuture.model.JSShare";
		primaryNames = primaryFields;
		secondaryNames = secondaryFields;
	}
	
	public static ShareModelConfig getInstance () {
		if (instance == null) {
			instance = new ShareModelConfig();
		}
		return instance;
	}
	
	public static void clearInstance() {
		if(instance != null) {
			instance = null;
		}
	}
	
	@Override
	void addParams(ArrayList<NameValuePair> pairs) {
		super.addParams(pairs);
		// With no override and no logged-in user, no uid pair is added; with uidOverride 15,
		// uid=15 is sent whoever is signed in.
		if (uidOverride <= 0) {
			if (UserManager.getInstance().getUser() != null) {
				pairs.add(new BasicNameValuePair("uid", UserManager.getInstance().getUser().uid + ""));
			}
		} else {
			pairs.add(new BasicNameValuePair("uid", uidOverride + ""));
		}
	}
}
