package com.fenbetor.ylzessc.utils.listener;

import com.fenbetor.ylzessc.entity.WorkerValidateEntity;

/**
 * 务工人员验证 done (action type 019).
 */
public interface WorkerValidateListener extends BaseListener {
    void workerValidateSuccess(WorkerValidateEntity entity);
}
