// Stand-in for NIM UIKit's NimUserInfoProvider (UIKit module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.api.wrapper;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.uikit.business.recent.SessionBean;
import com.netease.nim.uikit.business.recent.holder.RecentViewHolder;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

/**
 * Names accounts after the app server's session list (RecentViewHolder.customSessionMap); an
 * account it does not list is shown as itself.
 */
public class NimUserInfoProvider implements UserInfoProvider {
    private final Context context;

    public NimUserInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getDisplayName(String account) {
        SessionBean.RetBean.DataBean bean = RecentViewHolder.customSessionMap.get(account);
        if (bean != null && !TextUtils.isEmpty(bean.getName())) {
            return bean.getName();
        }
        return account;
    }
}
