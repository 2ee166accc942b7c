/*
 * Parses the countries XML resource into the province, city and district lists of
 * SchoolRegionLookup on a worker thread, then reports through the listener. Each record's sid text
 * becomes the key and its sname text the name. Its lev text then files that pair: "01" to
 * provinces, "02" to cities, "03" to districts, and any other level is dropped.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.res.XmlResourceParser;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

class SchoolXmlLoader implements Runnable
{

	private final Activity activity;
	private final ResultListener callback;
	SchoolXmlLoader(Activity a, ResultListener listener)
	{
		activity = a;
		callback = listener;
	}
	
	@Override
	public void run() 
	{
		if (SchoolRegionLookup.provinces == null)
		{
			XmlResourceParser parser = DictionaryManager.openXmlResource(activity, R.xml.countries);
			// Set before parsing, so lookups see non-null lists, possibly partial or left partial
			// after a failure, and loadLists starts no second load.
			SchoolRegionLookup.provinces = new ArrayList<CodeName>();
			SchoolRegionLookup.cities = new ArrayList<CodeName>();
			SchoolRegionLookup.districts = new ArrayList<CodeName>();
			try
			{
				// A null parser from openXmlResource throws here, inside the try, and is reported
				// through onFailure.
				int eventType = parser.getEventType();
				String currentKey = "";
				String currentValue = "";
				while (eventType != XmlPullParser.END_DOCUMENT)
				{ 
					switch (eventType)
		    		{ 
			    		case XmlResourceParser.START_DOCUMENT:
			    			break;
			    		case XmlResourceParser.START_TAG:
			    			String tag = parser.getName();
			    			if (tag.equals("sid"))
			    			{
				    			currentKey = parser.nextText();
			    			}
			    			else if (tag.equals("sname"))
			    			{
				    			currentValue = parser.nextText();
			    			}
			    			else if (tag.equals("lev"))
			    			{
			    				// The lev tag must follow sid and sname within a record; a record
			    				// lacking either reuses the key or name from the previous record.
			    				String sub = parser.nextText();
			    				if (sub.equalsIgnoreCase("01"))
			    				{
					    			SchoolRegionLookup.provinces.add(new CodeName(currentKey, currentValue));
			    				}
			    				else if (sub.equalsIgnoreCase("02"))
			    				{
					    			SchoolRegionLookup.cities.add(new CodeName(currentKey, currentValue));
			    				}
			    				else if (sub.equalsIgnoreCase("03"))
			    				{
					    			SchoolRegionLookup.districts.add(new CodeName(currentKey, currentValue));
			    				}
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
