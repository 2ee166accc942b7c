/*
 * Base for the JSON models: clone returns Object.clone's shallow field copy, cast to JSONModel.
 */
package com.brarerio.android.colleague.model;

public class JSONModel implements Cloneable{
    @Override
    public JSONModel clone(){
        JSONModel clone = null;
        try {
            clone = (JSONModel)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }
}
