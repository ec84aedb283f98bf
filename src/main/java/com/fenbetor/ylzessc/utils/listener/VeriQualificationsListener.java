package com.fenbetor.ylzessc.utils.listener;

/**
 * 资格核验. EsscCallBackUtils routes no result to it, so it has no methods.
 */
public interface VeriQualificationsListener extends BaseListener {
}
