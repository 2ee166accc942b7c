/*
 * Declares an empty public class with no fields or methods.
 */
package com.brarerio.android.colleague.activity;

public class EmptyPlaceholder {
}
