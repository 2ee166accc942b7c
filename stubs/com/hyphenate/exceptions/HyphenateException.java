// Stand-in for the chat service: the error its calls throw, with the service's error code.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
	private final int errorCode;

	public HyphenateException(int errorCode, String description) {
		super(description);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
