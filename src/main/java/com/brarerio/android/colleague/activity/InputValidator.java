/*
 * Static checks for the registration inputs, each run in a fixed order. Null or empty input is
 * caught first, then the format, so one failed field gives exactly one toast. Callers stop on
 * false; nothing is thrown.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Checks of the registration inputs. Each returns true when the text passes; otherwise it toasts
 * what is wrong and returns false.
 */
class InputValidator {
	/** A mainland mobile number: 11 digits starting with 1. */
	static boolean validatePhone(Context cxt, String phone) {
		if (phone == null || phone.length() == 0) {
			Toast.makeText(cxt, "请输入手机号码！", Toast.LENGTH_SHORT).show();
			return false;
		}
		// matches() must cover the whole string, so a 1 followed by ten digits passes. Twelve
		// digits, a leading 2 or any spaces fail.
		if (!phone.matches("1\\d{10}")) {
			Toast.makeText(cxt, "手机号码格式有误，请重新输入！", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	static boolean validateEmail(Context cxt, String email) {
		if (email == null || email.length() == 0) {
			Toast.makeText(cxt, "请输入邮箱地址！", Toast.LENGTH_SHORT).show();
			return false;
		}
		// The format rule is whatever CommonUtils.isEmail accepts; this method adds only the empty
		// check.
		if (!CommonUtils.isEmail(email)) {
			Toast.makeText(cxt, "邮箱格式有误，请重新输入！", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/** The verification code as sent: 4 to 6 digits. */
	static boolean validateCode(Context cxt, String code) {
		if (code == null || code.length() == 0) {
			Toast.makeText(cxt, "请输入验证码！", Toast.LENGTH_SHORT).show();
			return false;
		}
		// For example, "1234" and "123456" pass; "123", "1234567" and "12a4" fail.
		if (!code.matches("\\d{4,6}")) {
			Toast.makeText(cxt, "验证码格式有误，请重新输入！", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/** 6 to 16 characters, the same range the new-password screen accepts. */
	static boolean validatePassword(Context cxt, String password) {
		if (password == null || password.length() == 0) {
			Toast.makeText(cxt, "请输入密码！", Toast.LENGTH_SHORT).show();
			return false;
		}
		// Length counts chars and any characters are allowed. Six passes, while five or seventeen
		// fail.
		if (password.length() < 6 || password.length() > 16) {
			Toast.makeText(cxt, "密码长度应为6-16位！", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
}
