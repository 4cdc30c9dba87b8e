// Stand-in for NIM UIKit's TeamProvider (UIKit module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.team.model.TeamMember;

public interface TeamProvider {
    /** The member record of an account in a team, or null when it is not known. */
    TeamMember getTeamMember(String teamId, String account);
}
