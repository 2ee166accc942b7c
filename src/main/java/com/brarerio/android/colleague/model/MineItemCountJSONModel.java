/*
 * Holds four int counters; any counter the reply never sets reads 0.
 */
package com.brarerio.android.colleague.model;

/**
 * The profile counters sent by the server: friends, fans, visits (access) and the users I follow
 * (concerns).
 */
public class MineItemCountJSONModel extends JSONModel {
	public int friendscnt;
	public int funscnt;
	public int accesscnt;
	public int concernscnt;
}
