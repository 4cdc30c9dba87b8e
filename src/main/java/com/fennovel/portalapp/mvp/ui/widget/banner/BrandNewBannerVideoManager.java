package com.fennovel.portalapp.mvp.ui.widget.banner;

import android.content.Context;

import com.fennovel.portalapp.mvp.ui.adapter.banner.BrandNewBannerAdapter;
import com.fennovel.portalapp.mvp.model.entity.NewMemberHeadBean;

import java.util.List;

/**
 * BannerVideoManager for the brand page's banner, whose video pages are the items of resource
 * type "2" (view type 2 of BrandNewBannerAdapter).
 */
public class BrandNewBannerVideoManager extends BannerVideoManager {

    public BrandNewBannerVideoManager(Context context, ChangeBanner banner, BrandNewBannerAdapter adapter,
                                      List<NewMemberHeadBean.RetBean.StrBean.DataBean> data) {
        super(context, banner, adapter, data);
    }
}
