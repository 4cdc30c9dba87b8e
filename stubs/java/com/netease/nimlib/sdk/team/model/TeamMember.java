// Stand-in for the NetEase NIM SDK's TeamMember (not served here); written from this app's call sites.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

public interface TeamMember {
    TeamMemberType getType();
}
