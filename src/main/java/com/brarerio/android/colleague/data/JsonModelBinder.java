/*
 * Fills JSONModel fields from a JSONObject by matching each field name to a JSON key, handling
 * only int and String fields. bindFields works on whatever model is passed in. parse works on the
 * model given to the constructor or setModel, and returns null when none is set.
 */
package com.brarerio.android.colleague.data;

import android.util.Log;

import com.brarerio.android.colleague.model.JSONModel;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 *	数据模型利用java反射进行赋值，字段需要与json key一致
 */
public class JsonModelBinder implements JsonModelParser{

	private JSONModel model;

	public JsonModelBinder(){
		
	}
	
	public JsonModelBinder(JSONModel model){
		this.model=model;
	}

	/**
	 * Uses declared fields, so private fields of the model's own class are set but inherited ones
	 * are not. An int is skipped when its key is absent or null, and one failing field stops the
	 * loop, yet the partly filled model is still returned.
	 */
	public static <T extends JSONModel> T bindFields(T model, JSONObject json) {
		Field[] fields = model.getClass().getDeclaredFields();
		try {
			for (Field f : fields) {
				f.setAccessible(true);
				String typeName = f.getType().getName();
				if (typeName.equalsIgnoreCase("int")) {
					if (json.has(f.getName()) && !json.isNull(f.getName())) {
						f.set(model, json.getInt(f.getName()));
					}
				} else if (typeName.equalsIgnoreCase("java.lang.String")) {
					if (json.has(f.getName())) {
						f.set(model, json.getString(f.getName()));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}

	@Deprecated
	private JSONModel bindFieldsLegacy(JSONObject json) {
		// Unlike bindFields, getFields reaches only public fields, including inherited ones, so no
		// setAccessible call is needed.
		Field[] fields = model.getClass().getFields();
		try {
			for (Field f : fields) {
				String typeName = f.getType().getName();
				if (typeName.equalsIgnoreCase("int")) {
					if(json.has(f.getName())&&!json.isNull(f.getName())){
						int value = json.getInt(f.getName());
						f.set(model, value);
					}
				} else if (typeName.equalsIgnoreCase("java.lang.String")) {
					if(json.has(f.getName())){
						String value = json.getString(f.getName());
						
						Log.i("TAG","f.getName()="+f.getName()+"  stringValue="+value);

						f.set(model, value);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
	
	@Override
	public JSONModel parse(JSONObject json) {
		if(model!=null){
			return bindFieldsLegacy(json);
		}
		return null;
	}

	public void setModel(JSONModel model) {
		this.model = model;
	}
	


}
