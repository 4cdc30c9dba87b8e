// Stand-in for the NetEase NIM SDK's TeamMemberType (not served here); written from this app's call sites.
package com.netease.nimlib.sdk.team.constant;

public enum TeamMemberType {
    Normal, Owner, Manager
}
