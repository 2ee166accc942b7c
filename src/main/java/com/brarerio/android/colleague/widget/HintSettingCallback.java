/*
 * A single callback with no arguments; the implementer decides which hint to show.
 */
package com.brarerio.android.colleague.widget;

/**
 * Asked by Tabs.refreshHint to update the hint shown over the tabs.
 */
public interface HintSettingCallback {
    void refreshHint();
}
