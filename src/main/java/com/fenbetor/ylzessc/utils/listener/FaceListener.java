package com.fenbetor.ylzessc.utils.listener;

/**
 * 人脸 / 实人验证 passed (action types 011, 012).
 */
public interface FaceListener extends BaseListener {
    void faceSuccess();
}
