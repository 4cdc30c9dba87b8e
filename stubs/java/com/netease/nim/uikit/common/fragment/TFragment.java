// Stand-in for NIM UIKit's TFragment (not served here); written from this app's call sites.
package com.netease.nim.uikit.common.fragment;

import androidx.fragment.app.Fragment;

/** A UIKit fragment that names the container view its host puts it in. */
public class TFragment extends Fragment {
    private int containerId;

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public int getContainerId() {
        return containerId;
    }
}
