/*
 * Receives the final success or failure of enterprise registration from EnterprisePresenter.
 */
package com.brarerio.android.colleague.presenter;

public interface EnterpriseListener {
	public void onSuccess(Object data);

	public void onFailure(Object data);
}
