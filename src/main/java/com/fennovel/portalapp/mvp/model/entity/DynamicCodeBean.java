package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

/**
 * Reply to a login code request; it carries only the common status.
 */
public class DynamicCodeBean extends BaseResponse {
}
