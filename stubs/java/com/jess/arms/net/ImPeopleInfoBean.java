// Stand-in for the MVPArms fork's ImPeopleInfoBean (not in the repo); written from this app's call sites.
package com.jess.arms.net;

/**
 * Reply of ImService.getSessionPeopleInfo. Nothing in the app calls that method (it uses its own
 * ImService and bean), so only the common reply fields are read.
 */
public class ImPeopleInfoBean extends ImBaseResponse {
}
