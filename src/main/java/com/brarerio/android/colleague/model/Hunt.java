/*
 * Adds job, place and company text to ItemBase; reward is a double, so fractional fees are kept,
 * and it reads 0.0 when unbound.
 */
package com.brarerio.android.colleague.model;

/**
 * A head-hunting post; reward is the fee offered.
 */
public class Hunt extends ItemBase {
	public String tag;
	public String location;
	public String company;
	public String desc;
	public String jobtype;
	public String days;
	public double reward;
}
