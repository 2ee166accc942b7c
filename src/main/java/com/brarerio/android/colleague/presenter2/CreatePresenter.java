/*
 * Interface only: each kind of post supplies its own implementation, and the create screen calls
 * these methods without knowing which kind it holds.
 */
package com.brarerio.android.colleague.presenter2;

/**
 * What ActivityJBCreateShare asks of the presenter of the kind of post it creates (share, notice
 * or diary): the title texts, which fields show, the publish requests and the back question.
 */
public interface CreatePresenter {

    void detach();

    /** Publishes with the uploaded pictures' urls. */
    void publish(Object urls);

    String getTitle();

    void publishText();

    void publishLink();

    void showImageFields();

    String getTitleHint();

    void onBackPressed();
}
