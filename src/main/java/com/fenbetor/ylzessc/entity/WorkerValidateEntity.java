package com.fenbetor.ylzessc.entity;

/**
 * The SDK's result JSON for a finished worker validation (action type 019), read with Gson: the
 * fields of any other SDK result.
 */
public class WorkerValidateEntity extends EsscResultEntity {
}
