// Stand-in for the NetEase NIM SDK's MsgServiceObserve (not served here); written from this app's call sites.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface MsgServiceObserve {
    /**
     * register true adds the observer, false removes the same instance.
     */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);
}
