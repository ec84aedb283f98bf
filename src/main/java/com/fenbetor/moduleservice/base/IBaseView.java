/*
 * View contract that BaseActivity and BaseFragment implement: trimmed text reading, toasts and a
 * loading indicator.
 */
package com.fenbetor.moduleservice.base;

import android.widget.TextView;

public interface IBaseView {
    <T extends TextView> String getString(T t);

    void showToast(int resId);

    void showToast(String msg);

    void showLoading();

    void showLoading(String msg);

    void hideLoading();
}
