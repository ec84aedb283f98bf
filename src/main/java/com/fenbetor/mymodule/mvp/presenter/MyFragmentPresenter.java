/*
 * Switches the view between its logged-in and logged-out callbacks based on UserCache.isLogin, and
 * offers a confirmation dialog for logging out. The AlertDialog.Builder is created on the first
 * loginOut call with that call's context and is reused afterwards. Confirming clears UserCache,
 * shows a toast and runs upUserStyle again, so the view receives setViewUnLoging.
 */
package com.fenbetor.mymodule.mvp.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.basiclib.utils.ToastUtil;
import com.fenbetor.moduleservice.cache.UserCache;
import com.fenbetor.mymodule.mvp.contract.MyFragmentContract;

public class MyFragmentPresenter extends BasePresenter<MyFragmentContract.Model,MyFragmentContract.View> {
    @Override
    protected MyFragmentContract.Model initModel() {
        return null;
    }

    /**
     * Uses mView from BasePresenter, so the view must already be attached before this is called.
     */
    public void upUserStyle(){
        if(UserCache.isLogin()){
            mView.setViewLoging();
        }else{
            mView.setViewUnLoging();
        }
    }

    /**
     * Kept across calls, so every later dialog is built from the context of the first loginOut
     * call.
     */
    private AlertDialog.Builder builder;

    public void loginOut(Context context){
        if(builder==null){
            builder = new AlertDialog.Builder(context)
                    .setTitle("提示")

                    .setMessage("是注销登录")
                    .setNegativeButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UserCache.clear();
                            ToastUtil.showToast("注销成功");
                            upUserStyle();
                        }
                    })

                    .setNeutralButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

        }

        builder.show();
    }


}
