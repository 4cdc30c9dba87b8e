// Stand-in for NIM UIKit's NimUserInfoProvider (UIKit module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.api.wrapper;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.local.LocalIm;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

/**
 * Names accounts after their user profiles on the IM server (staff and members alike); an account
 * without a name there is shown as itself.
 */
public class NimUserInfoProvider implements UserInfoProvider {
    private final Context context;

    public NimUserInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getDisplayName(String account) {
        String name = LocalIm.get().getUserName(account);
        return TextUtils.isEmpty(name) ? account : name;
    }
}
