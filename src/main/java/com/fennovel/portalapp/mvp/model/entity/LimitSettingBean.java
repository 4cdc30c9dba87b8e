/*
 * Declares nothing of its own; instances carry only what BaseResponse defines.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

public class LimitSettingBean extends BaseResponse {
}
