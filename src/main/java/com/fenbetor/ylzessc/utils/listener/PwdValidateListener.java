package com.fenbetor.ylzessc.utils.listener;

/**
 * 密码验证 passed (action type 009), with the business sequence number.
 */
public interface PwdValidateListener extends BaseListener {
    void validatePwdSuccess(String busiSeq);
}
