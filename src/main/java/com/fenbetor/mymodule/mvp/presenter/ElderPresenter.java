/*
 * Builds a fixed, in-memory menu made of two sections. Each section is an ElderEntity that holds a
 * title and a list of MenuEntity items, and each item holds a label, a mipmap icon and a web
 * address. getData builds new lists on every call and does not use a model, since initModel
 * returns null. The order of the add calls sets the order of both the sections and their items.
 */
package com.fenbetor.mymodule.mvp.presenter;

import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.moduleservice.entity.MenuEntity;
import com.fenbetor.mymodule.R;
import com.fenbetor.mymodule.mvp.contract.ElderContract;
import com.fenbetor.mymodule.mvp.entity.ElderEntity;

import java.util.ArrayList;
import java.util.List;

public class ElderPresenter extends BasePresenter<ElderContract.Model,ElderContract.View> {
    @Override
    protected ElderContract.Model initModel() {
        return null;
    }

    /**
     * Returns a new two-element list on every call: index 0 is the social security card section
     * with 6 items, and index 1 is the pension insurance section with 8 items.
     */
    public List<ElderEntity> getData(){
        List<ElderEntity> entityList=new ArrayList<>();
        // Each MenuEntity takes the displayed label, its icon resource and the address it points
        // to.
        MenuEntity sbkEnity=new MenuEntity("社保卡开户行信息查询", R.mipmap.ic_sbkkhhxxcx, "https://service.example/ggfwwt-gg/app/sbk/bankinfo");
        MenuEntity sbkzxEnity=new MenuEntity("社保卡注销", R.mipmap.ic_sbkzx, "https://service.example/ggfwwt-gg/app/sbk/sbkzx");
        MenuEntity sbkbgEnity=new MenuEntity("社保卡信息变更", R.mipmap.ic_sbkxxbg, "https://service.example/ggfwwt-gg/app/sbk/xxbg");
        MenuEntity sbkgsEnity=new MenuEntity("社保卡挂失与解挂", R.mipmap.ic_sbkgsjg, "https://service.example/ggfwwt-gg/app/sbk/gsandjg");
        MenuEntity sbkjbxxEnity=new MenuEntity("社保卡基本信息", R.mipmap.ic_sbkjbxx, "https://service.example/ggfwwt-gg/app/sbk/jbxx");
        MenuEntity sbkqyEnity=new MenuEntity("社保卡启用", R.mipmap.ic_sbkqy, "https://service.example/ggfwwt-gg/app/sbk/lkqy");


        // Items are added in a fixed order, so this section lists opening-bank lookup first and
        // card activation last.
        List<MenuEntity> menusSbk=new ArrayList<>();
        menusSbk.add(sbkEnity);
        menusSbk.add(sbkzxEnity);
        menusSbk.add(sbkbgEnity);
        menusSbk.add(sbkgsEnity);
        menusSbk.add(sbkjbxxEnity);
        menusSbk.add(sbkqyEnity);
        // The first section, titled for social security cards, wraps the 6 card items.
        ElderEntity sbkEntity=new ElderEntity("社保卡专区",menusSbk);
        entityList.add(sbkEntity);

        MenuEntity yqtxddymxcxEnity=new MenuEntity("退休待遇明细查询", R.mipmap.ic_txdymxcx, "https://service.example/ggfwwt-gg/app/zgyl/dymxds");
        MenuEntity yqtxddyffmxcxEnity=new MenuEntity("退休待遇发放明细查询", R.mipmap.ic_txdyffmxcx, "https://service.example/ggfwwt-gg/app/zgyl/ffmxds");
        MenuEntity yljzmcxEnity=new MenuEntity("养老金证明查询", R.mipmap.ic_yljzmcx, "https://service.example/ggfwwt-gg/app/zgyl/dyhdcxds");
        MenuEntity txryjbxxEnity=new MenuEntity("退休人员基本信息", R.mipmap.ic_txryjbxx, "https://service.example/ggfwwt-gg/app/zgyl/txxx.html");
        MenuEntity jgbgrjfmxEnity=new MenuEntity("机关保个人缴费明细", R.mipmap.ic_jgbgrjfmx, "https://service.example/ggfwwt-gg/app/jgb/grjfmx");
        MenuEntity zynjqyxxndcxEnity=new MenuEntity("职业年金权益信息年度查询", R.mipmap.ic_zynjqyxxndcx, "https://service.example/ggfwwt-gg/app/jgb/zynj");
        MenuEntity txrytzyljdyxxcxEnity=new MenuEntity("退休人员调整养老金待遇信息查询", R.mipmap.ic_txrytzyljdyxxcx, "https://service.example/ggfwwt-gg/app/zgyl/tdxx.html");
        MenuEntity yljcsEnity=new MenuEntity("养老金测算", R.mipmap.ic_yljcs, "https://service.example/ggfwwt-gg/app/zgyl/dycsds");

        // The 8 pension items are added in order, from retirement benefit details to the pension
        // estimate.
        List<MenuEntity> menusYl=new ArrayList<>();
        menusYl.add(yqtxddymxcxEnity);
        menusYl.add(yqtxddyffmxcxEnity);
        menusYl.add(yljzmcxEnity);
        menusYl.add(txryjbxxEnity);
        menusYl.add(jgbgrjfmxEnity);
        menusYl.add(zynjqyxxndcxEnity);
        menusYl.add(txrytzyljdyxxcxEnity);
        menusYl.add(yljcsEnity);


        // The second section is appended after the card section, so it is always at index 1.
        ElderEntity ylbxEntity=new ElderEntity("养老保险专区",menusYl);
        entityList.add(ylbxEntity);
        return entityList;
    }
}
