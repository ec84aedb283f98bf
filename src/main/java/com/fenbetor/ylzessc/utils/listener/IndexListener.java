package com.fenbetor.ylzessc.utils.listener;

/**
 * Everything that can happen in the card's main pages.
 */
public interface IndexListener extends BaseListener {
    void bindSuccess();

    void unbindSuccess();

    void indexSuccess();

    void validatePwdSuccess(String busiSeq);

    void faceSuccess();

    /**
     * The user left the card's pages.
     */
    void exitEssc();
}
