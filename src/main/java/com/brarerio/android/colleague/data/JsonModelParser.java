package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.model.JSONModel;

import org.json.JSONObject;

/**
 * Parses a JSON result and converts it into a model object
 */
@Deprecated
public interface JsonModelParser {
	/**
	 * Turns one JSON object into one model.
	 */
	JSONModel parse(JSONObject json);
}
