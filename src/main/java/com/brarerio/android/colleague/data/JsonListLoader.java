/*
 * Fires one request as soon as it is constructed, turns the JSON reply into one of four list
 * shapes chosen by requestType, and hands the result to a DataListener. The loader registers
 * itself as RequestSender's ResultCallback, so replies reach onResult, which dispatches to a parse
 * method. A JsonListLoaderCallback passed with the request reports null to the same listener on
 * failure. Parse errors and unknown request types also give null, so the listener must treat null
 * as no data.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.model.Attention;
import com.brarerio.android.colleague.model.CollectBean;
import com.brarerio.android.colleague.model.CommentBean;
import com.brarerio.android.colleague.model.SchoolPublicNumBean;

import java.util.HashMap;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonListLoader implements com.brarerio.android.colleague.data.ResultCallback {

	/**
	 * Package-visible so JsonListLoaderCallback can report failures to the same listener.
	 */
	DataListener callback;
	/**
	 * Picks the parser in onResult: 0 comments, 1 Attention entries, 2 SchoolPublicNumBean
	 * entries, 3 CollectBean entries; any other value gives null.
	 */
	private int requestType;
	private RequestSender requestTask;
	public JsonListLoader(DataListener callback,int requestType,
			Vector<NameValuePair> params,String url) {
		this.callback = callback;
		this.requestType = requestType;
		requestTask = new RequestSender();
		requestTask.setListener(this);
		requestTask.requestAsyncDelayed(params, url, new JsonListLoaderCallback(this));
	}
	/**
	 * Returns a Vector of CommentBean filled through JsonModelBinder, or null when the reply has
	 * no data key. An empty data array gives an empty Vector, and unlike the other parsers this
	 * one needs no pager.
	 */
	private Vector<Object> parseCommentList(Object o) throws JSONException {
		Vector<Object> list = null;
		JSONObject result = (JSONObject) o;
		if(result.has("data")) {
			JSONArray jsons = result.getJSONArray("data");
			list = new Vector<Object>();
			for(int i=0;i<jsons.length();++i) {
				JSONObject json = jsons.getJSONObject(i);
				CommentBean c = new CommentBean();
				JsonModelBinder.bindFields(c, json);
				list.add(c);
			}
		}
		return list;
	}
	/**
	 * Returns a map holding list (the Attention entries) and max (pager.totalPages) only when both
	 * data and pager are present, otherwise null. For example, two entries with totalPages 5 give
	 * a list of size 2 and max 5. getString throws on any missing field, so one incomplete entry
	 * discards the whole reply.
	 */
	private Object parseAttentionList(Object o) throws JSONException {
		Object ret = null;
		JSONObject result = (JSONObject)o;
		HashMap<String,Object> infoMap = new HashMap<String,Object>();
		Vector<Attention> list = new Vector<Attention>();
		if(result.has("data")) {
			JSONArray jsons = result.getJSONArray("data");
			for(int i=0;i<jsons.length();++i) {
				JSONObject json = jsons.getJSONObject(i);
				Attention att = new Attention();
				att.sectorid = json.getString("sectorid");
				att.picurl = json.getString("picurl");
				att.proverbs = json.getString("proverbs");
				att.sectorname = json.getString("sectorname");
				list.add(att);
			}
			if(result.has("pager")) {
				JSONObject obj = result.getJSONObject("pager");
				Integer maxindex = obj.getInt("totalPages");
				infoMap.put("list", list);
				infoMap.put("max", maxindex);
				ret = (Object)infoMap;
			}
		}
		return ret;
	}
	/**
	 * Uses the same map shape and null cases as parseAttentionList, for SchoolPublicNumBean
	 * entries with eight required string fields.
	 */
	private Object parseSchoolPublicList(Object o) throws JSONException {
		Object ret = null;
		JSONObject result = (JSONObject)o;
		if(result.has("data")) {
			JSONArray jsons = result.getJSONArray("data");
			HashMap<String,Object> infoMap = new HashMap<String,Object>();
			Vector<SchoolPublicNumBean> list = new Vector<SchoolPublicNumBean>();
			for(int i=0;i<jsons.length();++i) {
				JSONObject json = jsons.getJSONObject(i);
				SchoolPublicNumBean p = new SchoolPublicNumBean();
				p.id = json.getString("id");
				p.uid = json.getString("uid");
				p.nipicurl = json.getString("nipicurl");
				p.description = json.getString("description");
				p.schid = json.getString("schid");
				p.funscnt = json.getString("funscnt");
				p.originalcnt = json.getString("originalcnt");
				p.cname = json.getString("cname");
				list.add(p);
			}
			if(result.has("pager")) {
				Integer maxIndex = result.getJSONObject("pager").getInt("totalPages");
				infoMap.put("list", list);
				infoMap.put("max", maxIndex);
				ret = (Object)infoMap;
			}
		}
		return ret;
	}
	/**
	 * Uses the same map shape and null cases again. Every listed field, bak1 to bak5 included,
	 * must be present in every entry, or the JSONException discards the page.
	 */
	private Object parseCollectList(Object o) throws JSONException {
		Object ret = null;
		JSONObject result = (JSONObject) o;
		if(result.has("data")) {
			JSONArray jsons = result.getJSONArray("data");
			HashMap<String,Object> infoMap = new HashMap<String,Object>();
			Vector<CollectBean> list = new Vector<CollectBean>();
			for(int i=0;i<jsons.length();++i) {
				JSONObject json = jsons.getJSONObject(i);
				CollectBean c = new CollectBean();
				c.summary = json.getString("summary");
				c.uid = json.getString("uid");
				c.persontag = json.getString("persontag");
				c.departname  = json.getString("departname");
				c.sex = json.getString("sex");
				c.notename = json.getString("notename");
				c.noteinfo = json.getString("noteinfo");
				c.createdate = json.getString("createdate");
				c.schid = json.getString("schid");
				c.title = json.getString("title");
				c.jobtype = json.getString("jobtype");
				c.fatype = json.getString("fatype");
				c.industry = json.getString("industry");
				c.sid = json.getString("sid");
				c.picurl = json.getString("picurl");
				c.curstatus = json.getString("curstatus");
				c.corpname = json.getString("corpname");
				c.url = json.getString("url");
				c.lid = json.getString("lid");
				c.startdate = json.getString("startdate");
				c.source = json.getString("source");
				c.address = json.getString("address");
				c.stype = json.getString("stype");
				c.pname = json.getString("pname");
				c.sfrm = json.getString("sfrm");
				c.fuid = json.getString("fuid");
				c.enddate = json.getString("enddate");
				c.bak1 = json.getString("bak1");
				c.bak2 = json.getString("bak2");
				c.bak3 = json.getString("bak3");
				c.bak4 = json.getString("bak4");
				c.bak5 = json.getString("bak5");
				c.hremail = json.getString("hremail");
				c.commentcnt = json.getString("commentcnt");
				list.add(c);
			}
			if(result.has("pager")) {
				Integer maxIndex = result.getJSONObject("pager").getInt("totalPages");
				infoMap.put("list", list);
				infoMap.put("max", maxIndex);
				ret = (Object)infoMap;
			}
		}
		return ret;
	}
	@Override
	public void onResult(Object o) {
		
		Object result = null;
		switch(requestType) {
		case 0:
			try {
				result = this.parseCommentList(o);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 1:
			try {
				result = this.parseAttentionList(o);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 2:
			try {
				result = this.parseSchoolPublicList(o);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 3:
			try {
				result = this.parseCollectList(o);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		if(this.callback != null) {
			callback.onDataReady(result);
		}
	}

}
