/*
 * Wires up a shared title bar in an activity's current layout: the back container finishes the
 * activity, and the title view shows the given text. If either view is absent, its step is
 * skipped, and a null or empty title keeps the layout's existing text.
 */
package com.fenbetor.moduleservice.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbetor.moduleservice.R;

public class TitleBarUtils {

    public static void setupTitleBar(final Activity activity, String title) {
        LinearLayout titleBarBack = activity.findViewById(R.id.ll_title_base_back);
        TextView tvTitle = activity.findViewById(R.id.tv_base_title);

        if (null != titleBarBack) {
            titleBarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.finish();
                }
            });
        }

        if (null != tvTitle) {
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
        }
    }
}
