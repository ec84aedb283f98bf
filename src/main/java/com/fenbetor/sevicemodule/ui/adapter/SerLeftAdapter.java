/*
 * Drives the left-hand tab list, where each ServiceTabEntity row shows its tab name. The row whose
 * layout position equals the stored selected index gets a white background and a visible
 * indicator. Every other row gets the grey background and an invisible indicator. Tapping a name
 * only reports the position to the registered listener; the highlight moves only when setChoosePos
 * is called, and that redraws every row.
 */
package com.fenbetor.sevicemodule.ui.adapter;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.moduleservice.entity.service.ServiceTabEntity;
import com.fenbetor.sevicemodule.R;

public class SerLeftAdapter extends BaseQuickAdapter<ServiceTabEntity, BaseViewHolder> {
    /**
     * item点击事件
     */
    public interface OnItemClickListenner {
        void onItemClicked(int position);
    }
    public OnItemClickListenner onItemClickListenner;
    public void setOnItemClickListenner(OnItemClickListenner onItemClickListenner) {
        this.onItemClickListenner = onItemClickListenner;
    }
    /**
     * 更新左边选中位置
     */
    private int mChoosedPos;
    public void setChoosePos(int position){
        this.mChoosedPos = position;
        // A full refresh is used because both the previously selected row and the newly selected
        // one must be rebound, and convert alone decides their look.
        this.notifyDataSetChanged();
    }

    public SerLeftAdapter() {
        super(R.layout.ser_content_item);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, ServiceTabEntity item) {
        try {
            TextView tv_name = helper.getView(R.id.tv_name);
            tv_name.setText(item.getTabName());
            RelativeLayout rl_container = helper.getView(R.id.rl_container);
            View v_indi = helper.getView(R.id.v_indi);
            if (helper.getLayoutPosition() == mChoosedPos) {
                rl_container.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                v_indi.setVisibility(View.VISIBLE);
            }else {
                rl_container.setBackgroundColor(mContext.getResources().getColor(R.color.color_f5f5f5));
                // INVISIBLE rather than GONE keeps the indicator's space in the layout.
                v_indi.setVisibility(View.INVISIBLE);
            }

            tv_name.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    if (onItemClickListenner != null) {
                        // getAdapterPosition is read at click time, not at bind time, so it gives
                        // the row's current position even if rows moved after binding.
                        onItemClickListenner.onItemClicked(helper.getAdapterPosition());
                    }
               }
            });
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
}
