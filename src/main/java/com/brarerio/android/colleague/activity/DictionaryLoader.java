/*
 * Fills a Dictionary's entry list on a worker thread from either a text asset or an XML resource,
 * chosen by its sourceType. When done it reports through the listener with onSuccess(null), or
 * with onFailure(message) if anything throws. It does nothing when the list is already set, which
 * is the case for array-built dictionaries.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.res.XmlResourceParser;

import com.brarerio.android.colleague.data.ResultListener;

import org.xmlpull.v1.XmlPullParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

class DictionaryLoader implements Runnable
{

	private final Activity activity;
	private final ResultListener callback;
	final Dictionary dictionary;

	DictionaryLoader(Dictionary dict, Activity a, ResultListener listener)
	{
		dictionary = dict;
		activity = a;
		callback = listener;
	}

	@Override
	public void run()
	{
		if (dictionary.items == null)
		{
			try
			{
				String itemKey = "";
				// Set before parsing, so Dictionary sees a non-null list from here on, even while
				// it is partly filled or after a failure, and starts no further load.
				dictionary.items = new ArrayList<CodeName>();
				if (dictionary.sourceType == 0)
				{
					// asset file
					InputStream is = DictionaryManager.openAsset(activity, dictionary.source);
					InputStreamReader rd = new InputStreamReader(is);
					BufferedReader lineReader = new BufferedReader(rd);
					String line = "";

					while ((line = lineReader.readLine()) != null)
					{
						line = line.trim();
						// Only lines that open with a quote are entries. The text before the first
						// colon becomes the key and the next part the value, with quotes and
						// commas stripped: "A1": "Name", gives key "A1" and value "Name". A quoted
						// line with no colon throws and ends the load through onFailure.
						if (line.startsWith("\""))
						{
							String[] words = line.split(":");
							String itemValue = words[0];
							itemValue = itemValue.replace("\"", "");
							itemKey = words[1];
							itemKey = itemKey.replace("\"", "");
							itemKey = itemKey.replace(",", "");
							dictionary.items.add(new CodeName(itemValue.trim(), itemKey.trim()));
						}
					}
					is.close();

				}
				else if (dictionary.sourceType == 1)
				{
					// XML
					XmlResourceParser parser = DictionaryManager.openXmlResource(activity, dictionary.xmlResId);
					int eventType = parser.getEventType();
					while (eventType != XmlPullParser.END_DOCUMENT)
					{
						switch (eventType)
						{
						case XmlResourceParser.START_DOCUMENT:
							break;
						// A value tag pairs with the most recent key tag text, so each key must
						// come before its value in the resource.
						case XmlResourceParser.START_TAG:
							String tag = parser.getName();
							if (tag.equals(dictionary.keyTag))
							{
								itemKey = parser.nextText();
							}
							else if (tag.equals(dictionary.valueTag))
							{
								String itemValue = parser.nextText();
								dictionary.items.add(new CodeName(itemKey, itemValue));
							}
							break;
						case XmlResourceParser.END_TAG:
							break;
						case XmlResourceParser.TEXT:
							break;
						}
						eventType = parser.next();
					}
					parser.close();
				}
				if (callback != null)
					callback.onSuccess(null);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				if (callback != null)
					callback.onFailure(e.getMessage());
			}

		}

	}
}
