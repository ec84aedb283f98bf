package com.lanretor.updatelib;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;

/**
 * 版本更新对话框：新版本号、大小、更新内容、立即更新（下载并安装）和取消（强制更新时没有）。
 * Arguments (see UpdateClient): "update_app_key" the bean, "theme_key" the button colour,
 * "top_image_key" the top image.
 */
public class VersionUpdateDialogFragment extends DialogFragment {
    public static final String UPDATE_APP_KEY = "update_app_key";
    public static final String THEME_KEY = "theme_key";
    public static final String TOP_IMAGE_KEY = "top_image_key";

    private IUpdateDialogFragmentListener mUpdateDialogFragmentListener;
    private UpdateAppBean mUpdateApp;
    private Button mBtnUpdate;
    private TextView mTvCancel;
    private ProgressBar mProgressBar;

    public static VersionUpdateDialogFragment newInstance(Bundle args) {
        VersionUpdateDialogFragment fragment = new VersionUpdateDialogFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    public VersionUpdateDialogFragment setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
        mUpdateDialogFragmentListener = listener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mUpdateApp = (UpdateAppBean) args.getSerializable(UPDATE_APP_KEY);
        int themeColor = args.getInt(THEME_KEY, 0xFF53B6E9);
        int topImage = args.getInt(TOP_IMAGE_KEY, R.drawable.ic_update_app);

        Context context = inflater.getContext();
        int pad = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        ImageView ivTop = new ImageView(context);
        ivTop.setImageResource(topImage);
        ivTop.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(ivTop, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 120)));

        String version = mUpdateApp == null ? "" : mUpdateApp.getNewVersion();
        TextView tvTitle = new TextView(context);
        tvTitle.setText("是否升级到" + (version == null ? "" : version) + "版本？");
        tvTitle.setTextSize(16);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setPadding(pad, pad, pad, pad / 2);
        root.addView(tvTitle);

        // 新版本大小和更新内容，内容较长时滚动
        TextView tvLog = new TextView(context);
        String size = mUpdateApp == null ? null : mUpdateApp.getTargetSize();
        String log = mUpdateApp == null ? null : mUpdateApp.getUpdateLog();
        tvLog.setText((size == null || size.isEmpty() ? "" : "新版本大小：" + size + "\n\n")
                + (log == null ? "" : log));
        tvLog.setTextColor(0xFF666666);
        tvLog.setPadding(pad, 0, pad, pad);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(tvLog);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        mProgressBar.setVisibility(View.GONE);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.setMargins(pad, 0, pad, pad / 2);
        root.addView(mProgressBar, progressParams);

        mBtnUpdate = new Button(context);
        mBtnUpdate.setText("立即更新");
        mBtnUpdate.setTextColor(Color.WHITE);
        mBtnUpdate.setBackgroundDrawable(new ColorDrawable(themeColor));
        mBtnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownload();
            }
        });
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.setMargins(pad, 0, pad, 0);
        root.addView(mBtnUpdate, buttonParams);

        mTvCancel = new TextView(context);
        mTvCancel.setText("取消");
        mTvCancel.setGravity(Gravity.CENTER);
        mTvCancel.setTextColor(0xFF999999);
        mTvCancel.setPadding(pad, pad, pad, pad);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                notifyCancel();
            }
        });
        root.addView(mTvCancel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 强制更新：不能取消
        if (isConstraint()) {
            mTvCancel.setVisibility(View.GONE);
            setCancelable(false);
        }
        return root;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        notifyCancel();
    }

    private void notifyCancel() {
        if (mUpdateDialogFragmentListener != null) {
            mUpdateDialogFragmentListener.onUpdateNotifyDialogCancel(mUpdateApp);
        }
    }

    /**
     * 立即更新：下载时显示进度，完成后关闭对话框并安装
     */
    private void startDownload() {
        final Activity activity = getActivity();
        if (activity == null || mUpdateApp == null) {
            return;
        }
        mBtnUpdate.setEnabled(false);
        mTvCancel.setVisibility(View.GONE);
        setCancelable(false);
        UpdateClient.downloadApk(activity, mUpdateApp, new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
                mProgressBar.setProgress(0);
                mProgressBar.setVisibility(View.VISIBLE);
                mBtnUpdate.setText("正在下载");
            }

            @Override
            public void setMax(long total) {
            }

            @Override
            public void onProgress(float progress, long total) {
                int percent = Math.round(progress * 100);
                mProgressBar.setProgress(percent);
                mBtnUpdate.setText("正在下载 " + percent + "%");
            }

            @Override
            public boolean onFinish(File file) {
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
                return true;
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(activity, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                mProgressBar.setVisibility(View.GONE);
                mBtnUpdate.setText("立即更新");
                mBtnUpdate.setEnabled(true);
                if (!isConstraint()) {
                    mTvCancel.setVisibility(View.VISIBLE);
                    setCancelable(true);
                }
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                AppUpdateUtils.installApp(activity, file);
                return true;
            }
        });
    }

    private boolean isConstraint() {
        return mUpdateApp != null && mUpdateApp.isConstraint();
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
