package com.brarerio.android.student;

public final class R {
}
